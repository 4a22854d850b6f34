/*
 * Binds rows of VrVideoMultiAdapter and HotScenicAdapter without a RecyclerView: it creates a
 * holder for a position's view type and binds it in the order RecyclerView would. The item helper
 * puts one ScenicBean into all three roles of a VRVideoMultiItem, so every view type finds its
 * data. One test checks which bean fields each card shows. The other binds the same holder twice
 * to check that a reused row with fewer pictures clears the images left from the first binding.
 */
package app.scenic.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

    /**
     * The same bean is set as street, VR and VR-video data, so whichever card the type number
     * selects binds from it.
     */
    static VRVideoMultiItem item(int type, ScenicBean bean) {
        VRVideoMultiItem item = new VRVideoMultiItem();
        item.setItemType(type);
        item.setScenicStreetBean(bean);
        item.setVrBean(bean);
        item.setVrVideoBean(bean);
        return item;
    }

    /**
     * Calls createViewHolder and then bindViewHolder, the order RecyclerView uses. The parent is
     * used only to inflate the row, and the row is never added to it.
     */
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
        // An empty picture list, so only the texts are under test here.
        bean.setPicUrlList(new ArrayList<>());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Types 201, 202 and 203 select the street, VR and VR-video cards, as the views read at
        // positions 0, 1 and 2 below show.
        VrVideoMultiAdapter adapter = new VrVideoMultiAdapter(new ArrayList<>(Arrays.asList(item(201, bean), item(202, bean), item(203, bean))), host);
        FrameLayout parent = new FrameLayout(host);
        View street = row(adapter, parent, 0);
        assertEquals("西湖", text(street, R.id.multi_earth_scenic_name));
        assertEquals("湖光山色", text(street, R.id.multi_earth_scenic_tip));
        assertEquals("杭州西湖风景名胜区", text(row(adapter, parent, 1), R.id.multi_vr_detail));
        assertEquals("杭州西湖风景名胜区", text(row(adapter, parent, 2), R.id.multi_vr_video_detail));
    }

    static ScenicBean pictures(String... urls) {
        ScenicBean bean = new ScenicBean();
        bean.setName("西湖");
        bean.setPicUrlList(Arrays.asList(urls));
        return bean;
    }

    /** A row that showed three pictures and is bound again to an item with one shows nothing in the other two slots. */
    @Test
    public void reboundRowsClearTheSlotsTheNewItemHasNoPictureFor() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(host);
        ScenicBean three = pictures("https://pic.example/1.jpg", "https://pic.example/2.jpg", "https://pic.example/3.jpg");
        ScenicBean one = pictures("https://pic.example/4.jpg");

        HotScenicAdapter hot = new HotScenicAdapter(new ArrayList<>(Arrays.asList(three, one)), host);
        BaseViewHolder hotRow = hot.createViewHolder(parent, hot.getItemViewType(0));
        // The first binding fills all three picture slots from the bean with three URLs.
        hot.bindViewHolder(hotRow, 0);
        assertNotNull(((ImageView) hotRow.getView(R.id.item_hot_scenic_picture_three)).getDrawable());
        // Binding the same holder to position 1 acts as a recycled row: the one-URL bean fills
        // only the first slot, so slots two and three must be emptied rather than keep the earlier
        // images.
        hot.bindViewHolder(hotRow, 1);
        assertNull(((ImageView) hotRow.getView(R.id.item_hot_scenic_picture_two)).getDrawable());
        assertNull(((ImageView) hotRow.getView(R.id.item_hot_scenic_picture_three)).getDrawable());

        // The same recycling check on the multi adapter's street card, type 201.
        VrVideoMultiAdapter multi = new VrVideoMultiAdapter(new ArrayList<>(Arrays.asList(item(201, three), item(201, one))), host);
        BaseViewHolder multiRow = multi.createViewHolder(parent, multi.getItemViewType(0));
        multi.bindViewHolder(multiRow, 0);
        assertNotNull(((ImageView) multiRow.getView(R.id.multi_earth_scenic_picture_three)).getDrawable());
        multi.bindViewHolder(multiRow, 1);
        assertNull(((ImageView) multiRow.getView(R.id.multi_earth_scenic_picture_two)).getDrawable());
        assertNull(((ImageView) multiRow.getView(R.id.multi_earth_scenic_picture_three)).getDrawable());
    }
}
