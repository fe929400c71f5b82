package com.garlevik.view;

/**
 * 刪除银行卡列表
 */

public class DeleteBankRecyclerView {
}
