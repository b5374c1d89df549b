package com.py.futures.activity;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.py.futures.AppTestBase;
import com.py.futures.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SelectComActivityTest extends AppTestBase {

    @Test
    public void filterFollowsTheText() {
        SelectComActivity a = start(SelectComActivity.class);
        EditText filter = (EditText) a.findViewById(R.id.et_com);
        ListAdapter list = ((ListView) a.findViewById(R.id.lv_com)).getAdapter();
        int all = list.getCount();
        filter.setText("中信");
        assertEquals(2, list.getCount());
        assertEquals("中信建投期货", list.getItem(0));
        assertEquals("中信期货", list.getItem(1));
        filter.setText("无此公司");
        assertEquals(0, list.getCount());
        filter.setText("");
        assertEquals(all, list.getCount());
    }
}
