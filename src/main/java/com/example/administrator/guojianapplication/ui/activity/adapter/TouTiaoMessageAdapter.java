/*
 * Feeds a ListView with news rows, each showing an image fetched by Glide, two title lines and the
 * creation time. The adapter keeps a list of its own, filled once from the constructor argument
 * and grown only through addAll, which also makes the list view redraw.
 */
package com.example.administrator.guojianapplication.ui.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.contast.Contast;
import com.example.administrator.guojianapplication.ui.activity.entity.NewsListBean;

import java.util.ArrayList;
import java.util.List;

public class TouTiaoMessageAdapter extends BaseAdapter {

    private Context context;
    // A copy of its own: the fragments append to the list they passed in as well.
    private List<NewsListBean.Data.NewsList> data = new ArrayList<>();

    public TouTiaoMessageAdapter(Context context, List<NewsListBean.Data.NewsList> data) {
        this.context = context;
        this.data.addAll(data);
    }

    /**
     * New items go after the current rows, so a later page shows below the earlier ones;
     * notifyDataSetChanged makes the list re-query getCount and getView.
     */
    public void addAll(List<NewsListBean.Data.NewsList> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order rather than the items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when the list offers no recycled row; a recycled row keeps its old
            // texts and image until the four set calls below overwrite them.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_img_horse, parent, false);
        }
        NewsListBean.Data.NewsList news = data.get(position);
        // The image address is the fixed image base joined with the item's image path.
        Glide.with(context).load(Contast.imgHeaderUrl + news.getNewsImg())
                .into((ImageView) convertView.findViewById(R.id.iv));
        ((TextView) convertView.findViewById(R.id.tv1)).setText(news.getNewsTitle());
        ((TextView) convertView.findViewById(R.id.tv2)).setText(news.getNewsTitle2());
        ((TextView) convertView.findViewById(R.id.tv3)).setText(news.getCreateTime());
        return convertView;
    }
}
