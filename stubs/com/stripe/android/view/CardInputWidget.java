// Stand-in for the Stripe Android SDK (billing service, not rebuilt):
// a row of three fields (card number, MM/YY expiry, CVC) read by getCard().
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

public class CardInputWidget extends LinearLayout {
    private EditText numberField;
    private EditText expiryField;
    private EditText cvcField;

    public CardInputWidget(Context context) {
        super(context);
        init(context);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        numberField = addField(context, "Card number", InputType.TYPE_CLASS_NUMBER, 2f);
        expiryField = addField(context, "MM/YY", InputType.TYPE_CLASS_TEXT, 1f);
        cvcField = addField(context, "CVC", InputType.TYPE_CLASS_NUMBER, 1f);
    }

    private EditText addField(Context context, String hint, int inputType, float weight) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setInputType(inputType);
        field.setSingleLine(true);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    // Null when a field is empty or the expiry is not M/YY, MM/YY or MM/YYYY.
    public Card getCard() {
        String number = numberField.getText().toString().replace(" ", "").trim();
        String expiry = expiryField.getText().toString().trim();
        String cvc = cvcField.getText().toString().trim();
        if (number.isEmpty() || expiry.isEmpty() || cvc.isEmpty()) {
            return null;
        }
        if (!expiry.matches("\\d/\\d{2}|\\d{2}/(\\d{2}|\\d{4})")) {
            return null;
        }
        String[] parts = expiry.split("/");
        int month = Integer.parseInt(parts[0]);
        int year = Integer.parseInt(parts[1]);
        if (parts[1].length() == 2) {
            year += 2000;
        }
        // Returns a Card even when the number fails Luhn, the CVC is malformed or the expiry is
        // past; the Stripe widget's getCard gives null unless every field is valid.
        return new Card(number, month, year, cvc);
    }
}
