/*
 * Turns a list of user records into clickable rows, paints one chosen row red and passes row
 * clicks to a listener that the caller supplies. onCreateViewHolder inflates item_account, and
 * AccountViewHolder finds the row's root and two text views. onBindViewHolder picks each row's
 * background and fills the text from the record at that position. setCurrentPos stores the
 * highlighted index and redraws the list, and setItemClickListener must run before the first tap,
 * because onClick calls the stored listener directly.
 */
package com.example.administrator.guojianapplication.ui.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.entity.UserListRoot;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<UserListRoot.Data.UserList> data;
    private onItemClickListener itemClickListener;

    /**
     * Starts at -1, which no adapter position can equal, so no row is highlighted until
     * setCurrentPos is called.
     */
    private int currentPos=-1;

    public AccountAdapter(Context context, List<UserListRoot.Data.UserList> data) {
        this.context = context;
        this.data = data;
    }


    public void setItemClickListener(onItemClickListener itemClickListener){

        this.itemClickListener=itemClickListener;
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new highlighted rows
     * repaint; moving from 2 to 5 turns row 2 white and row 5 red.
     */
    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_account,parent,false);
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Both branches set a color because RecyclerView reuses holders, and a reused holder would
        // otherwise keep the red of the position it last showed.
        if(position==currentPos){

            ((AccountViewHolder)holder).rl.setBackgroundColor(context.getResources().getColor(R.color.red));
        }else{

            ((AccountViewHolder)holder).rl.setBackgroundColor(Color.WHITE);
        }

        final UserListRoot.Data.UserList userList=data.get(position);

        ((AccountViewHolder)holder).tvAccount.setText(userList.getFutureCompany());
        ((AccountViewHolder)holder).tvName.setText(userList.getUserId());

        ((AccountViewHolder)holder).rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the clicked view is passed on, not the position or the record, so the
                // receiver has to work out from the view which row was tapped.
                itemClickListener.onItemClickListener(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The constructor casts the row's root view to RelativeLayout, so item_account's root must be
     * a RelativeLayout or the cast throws ClassCastException.
     */
    public class AccountViewHolder extends RecyclerView.ViewHolder{

        TextView tvAccount,tvName;
        RelativeLayout rl;
        public AccountViewHolder(View itemView) {
            super(itemView);
            rl= (RelativeLayout) itemView;
            tvAccount= (TextView) itemView.findViewById(R.id.account);
            tvName= (TextView) itemView.findViewById(R.id.name);
        }
    }

    public interface onItemClickListener{
        void onItemClickListener(View view);
    }
}
