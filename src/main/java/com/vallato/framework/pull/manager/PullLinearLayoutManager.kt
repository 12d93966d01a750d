package com.vallato.framework.pull.manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical LinearLayoutManager. */
class PullLinearLayoutManager(context: Context?) : LinearLayoutManager(context)
