/*
 * Shows a modal chat-message dialog with an edit field, a list of canned phrases that fill the
 * field when tapped, and yes/no buttons. On yes the text is masked with BadWords.fixString and
 * wrapped by getChangedString to 36-char lines, capped at three. It is then sent through
 * MainActivity.TextMessage when non-empty. Both buttons close the keyboard and dismiss. show()
 * clears the field and, after 200 ms, focuses it and opens the keyboard.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class DialogSendMessage extends Dialog implements DialogInterface.OnCancelListener
{
	private Handler initHandler;
    /**
     * Canned phrases. The list rows are built in this order, so an item's position indexes this
     * array directly.
     */
    private final static String[] words = new String[]{
    	"Hi",
    	"Well played",
    	"Nice shot",
    	"You're awesome!",
    	"Oops",
    	"That was silly!",
    	"Hahaha!",
    	"Thanks",
    	"Good game",
    	"Good luck",
    	"Watch and learn!",
    	"&*%#$@!",
    	"One more game?",
    	"Sorry gotta run",
    	"Bad network!",
    	"Best shot ever",
    	"May the force be with you!",
    	"You are so lucky!"
    };
	private EditText edit_text;

	public DialogSendMessage(Context context)
	{
		super(context, R.style.NobackDialogX);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_send_message);
		edit_text = findViewById(R.id.dialog_send_message_text);
		edit_text.setText("");
		// Limits how many lines the field shows, not how much can be typed; the 36-char,
		// three-line cap is applied only on send.
		edit_text.setMaxLines(4);
		edit_text.setTextSize(13);
		initHandler = new Handler();
		setOnCancelListener(this);

		// ===== init =====
		findViewById(R.id.dialog_send_msg_button_yes).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (edit_text != null)
				{
					String TextMsg = edit_text.getText().toString();
					// Masking runs before wrapping because wrapping inserts newlines that would
					// split a word into pieces checked separately, and masking changes the lengths
					// the wrap measures. Whitespace-only input squeezes to "" and is not sent,
					// though the dialog still closes.
					TextMsg = BadWords.fixString(TextMsg);
					TextMsg = BadWords.getChangedString(TextMsg, 36);
					if (TextMsg != null && !TextMsg.equals(""))
					{
						MainActivity.TextMessage(TextMsg);
					}
					closeKeyboard();
					dismiss();
				}
			}
		});
		findViewById(R.id.dialog_send_msg_button_no).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				closeKeyboard();
				dismiss();
			}
		});
		
		ListView lv = findViewById(R.id.message_listview);
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < words.length; i++)
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemText", words[i]);
			listItem.add(map);
		}
		// Each map's "ItemText" value is bound to the R.id.context view of an R.layout.item row.
		SimpleAdapter adapter = new SimpleAdapter(this.getContext(), listItem,
				R.layout.item, 
				new String[] {"ItemText"}, 
				new int[] {R.id.context,});
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Replaces whatever was typed; nothing is sent until yes is pressed.
				edit_text.setText(words[position]);
			}

		});
		
	}

	@Override
	public void show()
	{
		super.show();
		edit_text.setText("");
		initHandler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				edit_text.requestFocus();
				openKeyboard();
			}
		}, 200);
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		closeKeyboard();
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
