// Stand-in for Qt for Android's class.
package org.qtproject.qt.android.multimedia

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class QtScreenCaptureService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
