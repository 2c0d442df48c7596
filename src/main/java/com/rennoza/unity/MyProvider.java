/*
 * An empty FileProvider subclass that adds nothing to its base class.
 */
package com.rennoza.unity;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider
{
    // 只是一个provider而已，用来7.0以后提供私有目录文件
}
