/*
 * Wraps a VRBean as a banner entry: the getters give the banner the bean's picture URL, its name
 * as both title and subtitle, and the bean itself, while onCreateView builds a slide showing the
 * picture, a star rating and the name.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.VRBean;
import com.jalradex.commonbase.view.StarMoreView;
import com.jalradex.commonbase.view.banner.SimpleBannerEntry;

import app.scenic.data.StringDecoder;
import com.bumptech.glide.Glide;

public class BannerVRItem extends SimpleBannerEntry<VRBean> {

    public VRBean bean;

    public BannerVRItem(VRBean bean) {
        this.bean = bean;
    }

    @Override
    public String getImageUrl() {
        return bean.getPicture();
    }

    @Override
    public CharSequence getTitle() {
        return bean.getName();
    }

    @Override
    public CharSequence getSubTitle() {
        return bean.getName();
    }

    @Override
    public VRBean getValue() {
        return bean;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // Inflated with attachToRoot false so the banner container adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner_item, parent, false);

        ImageView imageView = view.findViewById(R.id.iv_image);
        Glide.with(parent.getContext())
                .load(bean.getPicture())
                .placeholder(R.mipmap.ae_fail_3d_default)
                .into(imageView);


        StarMoreView banner_star = view.findViewById(R.id.banner_star);

        // The level is cut to whole stars, e.g. 3.7 becomes 3; when the level's text contains the
        // decoded marker, one more star is counted and drawn as a half, giving 4 with a half star.
        int starCount = (int) bean.getVr_level();
        if((bean.getVr_level() + "").contains(StringDecoder.decrypt("alo="))){
            starCount = starCount + 1;
            banner_star.showHalf(true);
        }else{
            banner_star.showHalf(false);
        }
        banner_star.setSelectStar(starCount);

        TextView nameView = view.findViewById(R.id.banner_name);
        nameView.setText(bean.getName());

        return view;
    }
}
