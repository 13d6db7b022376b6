// Stand-in for Qt for Android's class.
package org.qtproject.qt.android

import android.app.Activity

open class QtActivityBase : Activity()
