package app.scenic.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.ScenicBean;
import com.obtavio.stnewworld.bean.VRVideoMultiItem;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.appcompat.app.AppCompatActivity;

@RunWith(RobolectricTestRunner.class)
public class ScenicAdaptersTest {

    static VRVideoMultiItem item(int type, ScenicBean bean) {
        VRVideoMultiItem item = new VRVideoMultiItem();
        item.setItemType(type);
        item.setScenicStreetBean(bean);
        item.setVrBean(bean);
        item.setVrVideoBean(bean);
        return item;
    }

    static View row(VrVideoMultiAdapter adapter, FrameLayout parent, int position) {
        BaseViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Each card shows the fields VrVideoDataFactory sets: name as title, tip as tip, detail as detail. */
    @Test
    public void multiCardsShowNameTipAndDetail() {
        ScenicBean bean = new ScenicBean();
        bean.setName("西湖");
        bean.setTip("湖光山色");
        bean.setDetail("杭州西湖风景名胜区");
        bean.setPicUrlList(new ArrayList<>());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VrVideoMultiAdapter adapter = new VrVideoMultiAdapter(new ArrayList<>(Arrays.asList(item(201, bean), item(202, bean), item(203, bean))), host);
        FrameLayout parent = new FrameLayout(host);
        View street = row(adapter, parent, 0);
        assertEquals("西湖", text(street, R.id.multi_earth_scenic_name));
        assertEquals("湖光山色", text(street, R.id.multi_earth_scenic_tip));
        assertEquals("杭州西湖风景名胜区", text(row(adapter, parent, 1), R.id.multi_vr_detail));
        assertEquals("杭州西湖风景名胜区", text(row(adapter, parent, 2), R.id.multi_vr_video_detail));
    }
}
