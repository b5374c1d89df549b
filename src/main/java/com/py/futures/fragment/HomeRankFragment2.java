package com.py.futures.fragment;

// 首页榜单第 2 页，同排行页
public class HomeRankFragment2 extends RankFragment2 {
}
