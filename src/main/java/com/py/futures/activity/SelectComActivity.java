/*
 * Shows a searchable list of company names and hands the tapped one back to the calling screen.
 * onCreate binds the views, copies the fixed name array into mList and gives that list to an
 * ArrayAdapter. initEvent then wires the back, filter and pick listeners. Filtering rewrites mList
 * in place and notifies the adapter, and the pick handler reads the same mList, so a tapped
 * position matches the row on screen.
 */
package com.py.futures.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.py.futures.R;
import com.py.futures.base.BaseActivity;

import java.util.ArrayList;

public class SelectComActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.et_com)
    EditText mEtCom;
    @Bind(R.id.lv_com)
    ListView mLvCom;


    /**
     * Complete name set that filtering never changes; each filter pass rescans it so names removed
     * earlier can come back.
     */
    private String mCompanys[];
    private ArrayAdapter<String> mAdapter;

    /**
     * Backing list shown by the adapter; filtering mutates this exact list instead of replacing
     * it, because the adapter keeps a reference to it.
     */
    ArrayList<String> mList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_com);

        // Must run before any use of the bound fields, which stay null until this call fills them.
        ButterKnife.bind(this);

        mCompanys = new String[]{"安粮期货", "宝城期货", "北京首创期货", "倍特期货", "渤海期货", "财达期货", "创元期货", "大地期货", "大连良运期货", "大通期货",
                "大有期货", "大越期货", "道通期货", "德盛期货", "第一创业期货", "东方汇金期货", "东海期货", "东航期货", "东吴期货", "东兴期货", "方正中期期货", "福能期货",
                "格林大华期货", "冠通期货", "光大期货", "广发期货", "广州金控期货", "广州期货", "国都期货", "国富期货", "国海良时期货", "国金期货", "国联期货",
                "国贸期货", "国泰君安期货", "国投安信期货", "国信期货", "国元期货", "海航期货", "海通期货", "海证期货", "和合期货", "和融期货", "河北恒银期货","黑龙江时代期货",
                "恒泰期货", "弘业期货", "红塔期货", "宏源期货", "华安期货", "华创期货", "华金期货", "华联期货", "华龙期货", "华融期货", "华泰期货", "华闻期货",
                "华西期货", "华鑫期货", "华信期货", "徽商期货", "混沌天成期货", "集成期货", "建信期货", "江海汇鑫期货", "江苏东华期货", "江西瑞奇期货", "江信国盛期货",
                "金鹏期货", "金瑞期货", "金石期货", "金信期货", "金元期货", "津投期货", "锦泰期货", "九州期货", "鲁证期货", "迈科期货", "美尔雅期货", "民生期货", "摩根大通期货",
                "南华期货", "南证期货", "平安期货", "乾坤期货", "瑞达期货", "瑞银期货", "山金期货", "山西三立期货", "上海大陆期货", "上海东方期货",
                "上海东亚期货", "上海东证期货", "上海浙石期货", "上海中期期货", "申银万国期货", "深圳金汇期货", "深圳瑞龙期货", "神华期货", "晟鑫期货", "盛达期货", "首创京都期货",
                "天风期货", "天富期货", "天鸿期货", "通惠期货", "同信久恒期货", "铜冠金源期货", "文峰期货", "五矿经易期货", "西部期货", "西南期货", "新湖期货", "新纪元期货",
                "新疆天利期货", "新晟期货", "鑫鼎盛期货", "信达期货", "兴业期货", "兴证期货", "一德期货", "银河期货", "英大期货", "永安期货", "云晨期货", "长安期货",
                "长江期货", "招金期货", "招商期货", "浙江新世纪期货", "浙商期货", "中财期货", "中大期货", "中电投先融期货", "中钢期货", "中国国际期货", "中航期货", "中辉期货",
                "中金期货", "中粮期货", "中融汇信期货", "中天期货", "中投天琪期货", "中信建投期货", "中信期货", "中衍期货", "中银国际期货", "中原期货", "中州期货"};

        for (int i = 0; i < mCompanys.length; i++) {
            mList.add(mCompanys[i]);
        }
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mList);
        mLvCom.setAdapter(mAdapter);

        initEvent();
    }

    private void initEvent() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEtCom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the list from scratch on each edit. Typing one character keeps every
                // name containing it, and clearing the box restores all names because every string
                // contains the empty string.
                mList.clear();
                for (int i = 0; i < mCompanys.length; i++) {
                    if (mCompanys[i].contains(s.toString())) {
                        mList.add(mCompanys[i]);
                    }
                }
                Log.i("..SelectComActivity", "92afterTextChanged: "+mList);
                mAdapter.notifyDataSetChanged();
            }
        });
        mLvCom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the filtered mList, which is what the rows display, so the
                // chosen name is the one the user saw.
                Intent intent = getIntent();
                intent.putExtra("com", mList.get(position));
                // The chosen name reaches the caller's onActivityResult with result code 11, under
                // the extra key "com" on the intent that started this screen.
                setResult(11, intent);
                finish();
            }
        });
    }

}
