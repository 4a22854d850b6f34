/*
 * Builds in-memory lists of VRVideoMultiItem rows, each wrapping a new ScenicBean filled from
 * decoded strings. Each group is made by a loop that sets the bean's id to the loop index and
 * stores the bean in that group's own slot on the item. The loop also tags the item with a scenic
 * type, a multi-item view type and a span size of one. createFullList returns four groups, and
 * createVideoList returns two of them built the same way.
 */
package app.scenic.data;

import com.obtavio.stnewworld.bean.ScenicBean;
import com.obtavio.stnewworld.bean.VRVideoMultiItem;
import com.jalradex.commonbase.bean.BaseMultiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * VR视频列表数据工厂类
 */
public class VrVideoDataFactory {

    /**
     * 创建包含所有类型的列表数据
     * @return VRVideoMultiItem 列表
     */
    public static List<VRVideoMultiItem> createFullList() {
        // The order is fixed: 15 street items, then 5 video, 5 VR video and 5 VR items, 30 in all.
        // Positions 0 to 14 are therefore street rows and positions 15 to 19 are video rows.
        List<VRVideoMultiItem> list = new ArrayList<>();

        // 景点街景数据 (Type 201)
        for (int i = 0; i < 15; i++) {
            VRVideoMultiItem item = new VRVideoMultiItem();
            ScenicBean bean = new ScenicBean();
            // Ids restart at 0 in each group, so ids repeat across groups. The scenic type and
            // item type, not the id, tell the groups apart.
            bean.setId(i);
            bean.setName(StringDecoder.decrypt(""));
            bean.setUrl(StringDecoder.decrypt(""));
            bean.setLocation(StringDecoder.decrypt(""));
            bean.setTip(StringDecoder.decrypt(""));
            bean.setPicture(StringDecoder.decrypt(""));
            // Street beans get a three-entry picture list, the same number of picture slots that
            // HotScenicAdapter fills.
            List<String> picUrlList = new ArrayList<>();
            picUrlList.add(StringDecoder.decrypt(""));
            picUrlList.add(StringDecoder.decrypt(""));
            picUrlList.add(StringDecoder.decrypt(""));
            bean.setPicUrlList(picUrlList);
            item.setScenicStreetBean(bean);
            // Street items pair scenic type 1 with MULTI_ONE. The other groups use 1104 with
            // MULTI_FOUR, 3 with MULTI_THREE and 2 with MULTI_TWO.
            item.setScenicType(1);
            item.setItemType(BaseMultiItem.MULTI_ONE);
            item.setSpanSize(BaseMultiItem.MULTI_SPAN_SIZE_ONE);
            list.add(item);
        }

        // 视频数据 (Type 204)
        for (int i = 0; i < 5; i++) {
            VRVideoMultiItem item = new VRVideoMultiItem();
            ScenicBean bean = new ScenicBean();
            bean.setId(i);
            bean.setName(StringDecoder.decrypt(""));
            bean.setDetail(StringDecoder.decrypt(""));
            bean.setTip(StringDecoder.decrypt(""));
            bean.setUrl(StringDecoder.decrypt(""));
            bean.setPicture(StringDecoder.decrypt(""));
            // Only the setter for this group's slot is called, so the item's other bean slots are
            // not set here.
            item.setVideoBean(bean);
            item.setScenicType(1104);
            item.setItemType(BaseMultiItem.MULTI_FOUR);
            item.setSpanSize(BaseMultiItem.MULTI_SPAN_SIZE_ONE);
            list.add(item);
        }

        // VR视频数据 (Type 203)
        for (int i = 0; i < 5; i++) {
            VRVideoMultiItem item = new VRVideoMultiItem();
            ScenicBean bean = new ScenicBean();
            bean.setId(i);
            bean.setName(StringDecoder.decrypt(""));
            bean.setDetail(StringDecoder.decrypt(""));
            bean.setTip(StringDecoder.decrypt(""));
            bean.setUrl(StringDecoder.decrypt(""));
            bean.setPicture(StringDecoder.decrypt(""));
            item.setVrVideoBean(bean);
            item.setScenicType(3);
            item.setItemType(BaseMultiItem.MULTI_THREE);
            item.setSpanSize(BaseMultiItem.MULTI_SPAN_SIZE_ONE);
            list.add(item);
        }

        // VR数据 (Type 202)
        for (int i = 0; i < 5; i++) {
            VRVideoMultiItem item = new VRVideoMultiItem();
            ScenicBean bean = new ScenicBean();
            bean.setId(i);
            bean.setName(StringDecoder.decrypt(""));
            bean.setDetail(StringDecoder.decrypt(""));
            bean.setTip(StringDecoder.decrypt(""));
            bean.setUrl(StringDecoder.decrypt(""));
            bean.setPicture(StringDecoder.decrypt(""));
            item.setVrBean(bean);
            item.setScenicType(2);
            item.setItemType(BaseMultiItem.MULTI_TWO);
            item.setSpanSize(BaseMultiItem.MULTI_SPAN_SIZE_ONE);
            list.add(item);
        }

        // A new list is built on every call, so a caller may change it without affecting later
        // calls.
        return list;
    }

    /**
     * 创建只包含视频类型的列表数据
     * @return VRVideoMultiItem 列表
     */
    public static List<VRVideoMultiItem> createVideoList() {
        // Builds the same video and VR video groups as createFullList, in the same order. This
        // gives 10 items, with the video rows at positions 0 to 4.
        List<VRVideoMultiItem> list = new ArrayList<>();

        // 视频数据 (Type 204)
        for (int i = 0; i < 5; i++) {
            VRVideoMultiItem item = new VRVideoMultiItem();
            ScenicBean bean = new ScenicBean();
            bean.setId(i);
            bean.setName(StringDecoder.decrypt(""));
            bean.setDetail(StringDecoder.decrypt(""));
            bean.setTip(StringDecoder.decrypt(""));
            bean.setUrl(StringDecoder.decrypt(""));
            bean.setPicture(StringDecoder.decrypt(""));
            item.setVideoBean(bean);
            item.setScenicType(1104);
            item.setItemType(BaseMultiItem.MULTI_FOUR);
            item.setSpanSize(BaseMultiItem.MULTI_SPAN_SIZE_ONE);
            list.add(item);
        }

        // VR视频数据 (Type 203)
        for (int i = 0; i < 5; i++) {
            VRVideoMultiItem item = new VRVideoMultiItem();
            ScenicBean bean = new ScenicBean();
            bean.setId(i);
            bean.setName(StringDecoder.decrypt(""));
            bean.setDetail(StringDecoder.decrypt(""));
            bean.setTip(StringDecoder.decrypt(""));
            bean.setUrl(StringDecoder.decrypt(""));
            bean.setPicture(StringDecoder.decrypt(""));
            item.setVrVideoBean(bean);
            item.setScenicType(3);
            item.setItemType(BaseMultiItem.MULTI_THREE);
            item.setSpanSize(BaseMultiItem.MULTI_SPAN_SIZE_ONE);
            list.add(item);
        }

        return list;
    }
}
