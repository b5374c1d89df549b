package com.py.futures.fragment;

// 首页榜单第 1 页，同排行页
public class HomeRankFragment extends RankFragment1 {
}
