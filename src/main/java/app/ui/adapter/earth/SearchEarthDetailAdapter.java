/*
 * Renders a search result row showing the location and the name, with every place where the search
 * keyword occurs inside the name drawn in a set color. The keyword comes from the bean's tip
 * field. Match start offsets come from SearchHighlighter, and each span runs for the keyword's
 * length from its start.
 */
package app.ui.adapter.earth;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.HistoryEarthBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.common.base.util.SearchHighlighter;
import app.scenic.data.StringDecoder;

public class SearchEarthDetailAdapter extends BaseQuickAdapter<HistoryEarthBean, BaseViewHolder> implements LoadMoreModule {

    public SearchEarthDetailAdapter(List<HistoryEarthBean> data, Context context) {
        super(R.layout.zaw_adapter_search_earth_detail_view, data);
    }

    /**
     * The adapter position serves as the item id, so ids follow list order.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void convert(BaseViewHolder helper, HistoryEarthBean item) {
        helper.setText(R.id.item_search_earth_location, item.getLocation());
        TextView itemSearchEarthDetailName = helper.getView(R.id.item_search_earth_detail_name);
        SpannableString spannableString = new SpannableString(item.getName());
        //给名称中每处匹配的关键词着色
        List<Integer> allMatches = SearchHighlighter.findMatches(item.getName(), item.getTip());
        for (Integer start : allMatches) {
            // A ClickableSpan is used here only for its updateDrawState hook, which sets the color
            // and turns off the default link underline; its onClick does nothing.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Color.parseColor throws IllegalArgumentException if the decoded text is not
                    // a valid color string.
                    ds.setColor(Color.parseColor(StringDecoder.decrypt("Zyk8UioZBHUD")));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View view) {
                }
            }, start, start + item.getTip().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        itemSearchEarthDetailName.setText(spannableString);

        // Holders are kept out of the recycle pool, so these span-styled views are never reused
        // for another position.
        helper.setIsRecyclable(false);
    }
}
