/*
 * Declares click and long-click callbacks, each passed an int item position.
 */
package com.garlevik.listener;

public interface IOnItemClickListener {
    public void onClick(int pos);
    public void onLongClick(int pos);
}
