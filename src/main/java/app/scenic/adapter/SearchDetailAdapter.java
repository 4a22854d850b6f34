/*
 * Shows search results as names in which every occurrence of the search keyword is recolored.
 * SearchHighlighter.findMatches supplies the start index of each match of the item's tip within
 * its name. Each match gets its own span covering the tip's length.
 */
package app.scenic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.ScenicBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.common.base.util.SearchHighlighter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/*
 * 搜索框的选择
 * */
public class SearchDetailAdapter extends BaseQuickAdapter<ScenicBean, BaseViewHolder> implements LoadMoreModule {

    public SearchDetailAdapter(List<ScenicBean> data, Context context) {
        super(R.layout.zax_adapter_search_detail_view, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ScenicBean item) {
        TextView itemName;
        itemName = helper.getView(R.id.item_search_detail_name);

        // 高亮名称中出现的搜索关键字
        SpannableString spannableString = new SpannableString(item.getName());
        // Each start must leave room for the whole tip inside the name. The span ends at start
        // plus tip length, and setSpan rejects ranges that run past the text.
        for (Integer start : SearchHighlighter.findMatches(item.getName(), item.getTip())) {
            spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // The color comes from a decoded string parsed by Color.parseColor. The
                        // underline that ClickableSpan normally draws is switched off, so a match
                        // differs from the rest of the name only in color.
                        ds.setColor(Color.parseColor(app.scenic.data.StringDecoder.decrypt("Zyk8UioZBHUD")));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                    }
                },
                start,
                start + item.getTip().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        itemName.setText(spannableString);
        helper.setIsRecyclable(false);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
