/*
 * Binds scenic items into China list rows with name, detail, scenic count and English name, and
 * sizes each row's picture by the parity of its id. The picture comes from the bundled icon when
 * the item's picture value is empty, and otherwise from a Glide request built on the stored
 * Context with a placeholder.
 */
package app.scenic.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.ScenicBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.common.base.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/*
 * 中国地区的适配器
 * */
public class ChinaSceneAdapter extends BaseQuickAdapter<ScenicBean, BaseViewHolder> implements LoadMoreModule {
    public Context context;

    public ChinaSceneAdapter(List<ScenicBean> data, Context context) {
        super(R.layout.zh_adapter_china_view, data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, ScenicBean item) {
        helper.setText(R.id.item_china_name,item.getName());
        helper.setText(R.id.item_china_detail,item.getDetail());
        // The scenic count is concatenated between two decoded strings.
        helper.setText(R.id.item_china_scenic_total,app.scenic.data.StringDecoder.decrypt("")+item.getScenicCount()+app.scenic.data.StringDecoder.decrypt(""));
        helper.setText(R.id.item_china_english_name,item.getEnglishName());
        //计算图片高度
        ImageView chinaBg=helper.getView(R.id.item_china_picture);
        // Even ids get a picture 250 px tall and odd ids get one 350 px tall. For id 7, 7 % 2 is
        // 1, so it gets 350. A negative odd id gives -1 and also lands in the 350 branch.
        if (item.getId()%2==0){
            //偶数 id
            FrameLayout.LayoutParams lpChina = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 250);
            chinaBg.setLayoutParams(lpChina);
        }else {
            //奇数 id
            FrameLayout.LayoutParams lpChina = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 350);
            chinaBg.setLayoutParams(lpChina);
        }
        // Resource 0 clears the image left from an earlier bind before the new one is set.
        chinaBg.setImageResource(0);
        if (CollectionUtils.isEmpty(item.getPicture())){
            chinaBg.setImageResource(item.getIcon());
        }else {
            RequestBuilder<Drawable> builder=Glide.with(context).asDrawable();
            builder.load(item.getPicture());
            builder.placeholder(R.mipmap.af_fail_china_default_bg_1).apply(new RequestOptions()).into(chinaBg);
        }
        // The holder is kept out of the recycle pool, so this row's views are not reused for
        // another item.
        helper.setIsRecyclable(false);
    }
    /**
     * Ids equal adapter positions, so an item's id changes when rows are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
