/*
 * Shows a comment box pinned to the bottom of the screen. The layout is set at construction.
 * onCreate sizes the window, wires the close, text and send handlers, and then raises the
 * keyboard. A text watcher keeps the send button and character counter in step with the field.
 * submitComment trims the text, refuses it if blank, and otherwise closes the dialog and passes
 * the text to the listener set with setSubmitListener.
 */
package com.movie.vod.ui.play

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.movie.vod.R

class CommentDialog(val mContext: Context) : Dialog(mContext, R.style.DefaultDialogStyle) {



    interface OnCommentSubmitListener {
        fun onSubmit(content: String)
    }

    private var submitListener: CommentDialog.OnCommentSubmitListener? = null

    /**
     * Setting the content view here, before onCreate, lets the findViewById calls in onCreate and
     * submitComment find the layout's views.
     */
    init {
        setContentView(R.layout.layout_comment)
    }

    /**
     * The watcher checks the raw text but this check uses the trimmed text, so "  " enables the
     * send button yet only shows the toast here. The dialog is dismissed before the listener runs.
     */
    private fun submitComment(dialog: CommentDialog) {
        val etComment = dialog.findViewById<EditText>(R.id.etComment)
        val content = etComment.text.trim().toString()
        if (content.isEmpty()) {
            ToastUtils.showShort("评论内容不能为空")
            return
        }
        dialog.dismiss()
        toggleSoftInput()
        submitListener?.onSubmit(content)
    }

    private fun closeComment(dialog: CommentDialog){
        toggleSoftInput()
        dialog.dismiss()
    }

    /**
     * 切换键盘显示状态
     */
    fun toggleSoftInput() {
        // This flips the keyboard's current visibility rather than setting it. Both closing paths
        // call it once after the keyboard is raised at the end of onCreate.
        val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * Returns the dialog so it can be chained after construction. Without a listener, a valid
     * submit only closes the dialog.
     */
    fun setSubmitListener(onCommentSubmitClickListener: OnCommentSubmitListener): CommentDialog {
        this.submitListener = onCommentSubmitClickListener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        // The window spans the full width, is as tall as its content and sits on the bottom edge.
        // The edited attributes are assigned back so the window applies them.
        window!!.attributes = window?.run {
            attributes?.run {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                this
            }
        }
        val dialog = this
        findViewById<ImageView>(R.id.ivCancel).setOnClickListener({closeComment(dialog)})
        findViewById<EditText>(R.id.etComment).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editTextContent: Editable?) {

            }
            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
            }
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val btnSend = findViewById<Button>(R.id.btnSend)
                // Any non-empty text enables the button. For example, "ab" enables it, turns the
                // counter dark and shows 2.
                btnSend.isEnabled = !TextUtils.isEmpty(s)
                if (btnSend.isEnabled) {
                    findViewById<TextView>(R.id.tvCount).setTextColor(context.resources.getColor(R.color.color383E52))
                } else {
                    findViewById<TextView>(R.id.tvCount).setTextColor(context.resources.getColor(R.color.color91949B))

                }
                findViewById<TextView>(R.id.tvCount).setText("${s?.length
                    ?: 0}")
            }

        })

        findViewById<Button>(R.id.btnSend).setOnClickListener{submitComment(dialog)}

        KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.etComment))
    }
}
