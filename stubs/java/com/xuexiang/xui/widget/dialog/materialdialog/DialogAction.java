// Stand-in for XUI's MaterialDialog (com.xuexiang.xui.widget.dialog.materialdialog): which button was pressed.
package com.xuexiang.xui.widget.dialog.materialdialog;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
