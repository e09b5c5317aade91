package com.alretra.nativeaddemo.data;

/**
 * A row of the app's lists. Type 0 is a content row; other types are ad rows.
 */
public interface ListItem {
    int getType();
}
