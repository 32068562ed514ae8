/*
 * Shows a modal name-entry dialog with an edit field and yes/no buttons. The yes button trims the
 * input, masks listed words with BadWords.fixString and hands any non-empty result to
 * MainActivity.TextUserName, then closes the keyboard and dismisses; no only does the closing.
 * show() clears the field and, after 100 ms, focuses it and raises the soft keyboard.
 */
package com.zentelio.archery;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public class DialogEditName extends Dialog implements DialogInterface.OnCancelListener
{
	private Handler initHandler;

	private EditText edit_text;

	public DialogEditName(Context context)
	{
		super(context, R.style.NobackDialogX);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestFeature must come before setContentView, or Android throws once content exists.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_change_name);

		TextView tv = findViewById(R.id.dialog_name_title);
		tv.setTextSize(16);
		edit_text = findViewById(R.id.dialog_edit_text);
		edit_text.setTextSize(16);

		// Created here, so show() must call super.show() first: that call runs onCreate on the
		// first show and sets both initHandler and edit_text.
		initHandler = new Handler();
		setOnCancelListener(this);

		// ===== init =====
		findViewById(R.id.dialog_edit_button_yes).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (edit_text != null)
				{
					String user_name = edit_text.getText().toString().trim();
					user_name = BadWords.fixString(user_name);
					// A name that is only a listed word still arrives as "***", which is non-empty
					// and is sent.
					if (user_name != null && !user_name.equals(""))
					{
						MainActivity.TextUserName(user_name);
					}
					closeKeyboard();
					dismiss();
				}
			}
		});
		findViewById(R.id.dialog_edit_button_no).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				closeKeyboard();
				dismiss();
			}
		});

	}

	@Override
	public void show()
	{
		super.show();
		if (edit_text != null)
		{
			edit_text.setText("");
		}
		// Runs on the looper of the thread that built the Handler in onCreate.
		initHandler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					edit_text.requestFocus();
					openKeyboard();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

			}
		}, 100);
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		dismiss();
	}

	private void openKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(edit_text, 0);
	}

	private void closeKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edit_text.getWindowToken(), 0);
	}

}
