/*
 * Shows a note-entry dialog with two buttons. One checks the typed note and reports by toast
 * whether it is empty or saved. The other shows a toast about adding an alarm reminder. Either
 * button closes the dialog after its action.
 */
package com.calvator.menstruation.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calvator.menstruation.R;

public class NotepadDialog extends DialogFragment {

    /**
     * Set in onCreateView and null before that.
     */
    EditText editText;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notepad, container, false);
        editText = view.findViewById(R.id.et_notepad_content);

        view.findViewById(R.id.tv_btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNoteContent();
                dismiss();
            }
        });
        view.findViewById(R.id.tv_btn_alarm_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAlarmTip();
                dismiss();
            }
        });
        return view;
    }

    private void saveNoteContent() {
        // A missing field is read as empty text, so the empty-content toast shows instead of a
        // crash.
        String content = editText != null ? editText.getText().toString() : "";
        // isEmpty is true only for null or zero-length text, so input made only of spaces counts
        // as content.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "记录内容为空", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
    }

    private void addAlarmTip() {
        Toast.makeText(getContext(), "添加闹钟提醒", Toast.LENGTH_SHORT).show();
    }
}
