/*
 * Shows JlbList items as rows with an image, a subtitle and a date, and opens ClubItemActivity
 * when a row is tapped. Each bind builds the image address by joining Contast.imgHeaderUrl and the
 * item's image path, and Glide loads it into the row. The creation Date is shown as
 * year-month-day. The tap listener captures that row's item and sends its newsInfo as the "url"
 * extra and its newsTitle2 as the "title" extra.
 */
package com.example.administrator.guojianapplication.ui.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.contast.Contast;
import com.example.administrator.guojianapplication.ui.activity.entity.JlbList;
import com.example.administrator.guojianapplication.ui.activity.ui.ClubItemActivity;

import java.text.SimpleDateFormat;
import java.util.List;

public class ClubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<JlbList> data;

    public ClubAdapter(Context context, List<JlbList> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * The return type is narrowed to ClubViewHolder, which Java's covariant returns allow against
     * the adapter's RecyclerView.ViewHolder type parameter.
     */
    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_club,parent,false);
        return new ClubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This local hides the list field of the same name, and because it is final each row's
        // click listener keeps the item bound to that row.
        final JlbList data = this.data.get(position);
        // The path is joined as it stands; since the base ends with a slash, "a.jpg" gives base +
        // "a.jpg", and a path starting with "/" would give a double slash.
        String picurl = Contast.imgHeaderUrl + data.getNewsImg();
        Glide.with(context).load(picurl).into(((ClubViewHolder)holder).iv);

        ((ClubViewHolder)holder).tvName.setText(data.getNewsTitle2());

        // A new formatter is made on every bind and uses the device's default locale and time
        // zone, so the shown date depends on the phone's settings.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        ((ClubViewHolder)holder).tvTime.setText(format.format(data.getCreateTime()));

        ((ClubViewHolder)holder).linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling startActivity on the adapter's context without a new-task flag needs
                // that context to be an Activity.
                Intent intent=new Intent(context, ClubItemActivity.class);
                intent.putExtra("url",data.getNewsInfo());
                intent.putExtra("title",data.getNewsTitle2());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The constructor casts the row's root view to LinearLayout, so item_club's root must be a
     * LinearLayout; the image and text views are looked up by id inside it.
     */
    public class ClubViewHolder extends RecyclerView.ViewHolder{

       LinearLayout linearLayout;
       ImageView iv;
       TextView tvName;
       TextView tvTime;
        public ClubViewHolder(View itemView) {
            super(itemView);
            linearLayout= (LinearLayout) itemView;
            iv= (ImageView) itemView.findViewById(R.id.iv);
            tvName= (TextView) itemView.findViewById(R.id.title);
            tvTime= (TextView) itemView.findViewById(R.id.time);
        }
    }
}
