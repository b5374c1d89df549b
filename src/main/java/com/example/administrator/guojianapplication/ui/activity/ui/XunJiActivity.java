/*
 * Shows one of six information pages, chosen by the int extra "type". Types 1 to 5 set a title and
 * an indented text from string resources. Type 6 sets its title and loads a picture with Glide
 * into the image view, hiding the text view. The back view closes the screen.
 */
package com.example.administrator.guojianapplication.ui.activity.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.guojianapplication.R;

public class XunJiActivity extends AppCompatActivity {

    private TextView baseTitle,detail;
    private ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunji);
        baseTitle = (TextView) findViewById(R.id.baseTitle);
        detail = (TextView) findViewById(R.id.detail_tv);
        imageView = (ImageView) findViewById(R.id.xunjibang);
        // Defaults to 0 when the extra is missing; 0 or any value above 6 matches no case, so the
        // title and text keep what the layout gives them.
        int type= getIntent().getIntExtra("type",0);

        switch (type){
            case 1:
                baseTitle.setText("了解评分");
                // The two tab characters indent the first line of the resource text.
                detail.setText("\t\t"+getString(R.string.ljf));
                break;
            case 2:
                baseTitle.setText("了解方案");
                detail.setText("\t\t"+getString(R.string.ljfa));
                break;
            case 3:
                baseTitle.setText("分数曲线");
                detail.setText("\t\t"+getString(R.string.zczj));
                break;
            case 4:
                baseTitle.setText("千里马计划优势");
                detail.setText("\t\t"+getString(R.string.yjpj));
                break;
            case 5:
                baseTitle.setText("千里马俱乐部");
                detail.setText("\t\t"+getString(R.string.yjqz));
                break;
            case 6:
                baseTitle.setText("千里马勋级榜");
                detail.setText("\t\t"+getString(R.string.xjb));
                // Glide loads the picture asynchronously, tied to this activity's lifecycle. The
                // xjb text set above stays hidden once the image view is shown.
                Glide.with(this).load("http://203.0.113.10:8686/app/lunbo/384175887367462991.jpg").into(imageView);
                detail.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * The back view in the layout calls this handler, which only closes the screen.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
