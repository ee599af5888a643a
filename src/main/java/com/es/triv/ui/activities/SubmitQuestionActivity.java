/*
 * Lets a logged-in user submit a trivia question with its correct answer, two other options and a
 * category. Each field is checked when Submit is tapped. When every check passes, the question is
 * written as a SubmitQuestionModel under the users_submited_questions node, keyed by "+" plus the
 * stored phone number. The BaseActivity overrides wire the toolbar, the submit button and the
 * category spinner. The shared database goes offline in onPause and back online in onResume.
 */
package com.es.triv.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.es.triv.R;
import com.es.triv.databinding.AddQuestionBinding;
import com.es.triv.model.SubmitQuestionModel;
import com.es.triv.util.PreferenceStore;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SubmitQuestionActivity extends BaseActivity implements View.OnClickListener {

    private AddQuestionBinding binding;
    /**
     * These flags are recomputed on every submit and are only meaningful within that call.
     */
    private boolean questionValid;
    private boolean answerValid;
    private boolean optionBValid;
    private boolean optionCValid;
    private boolean categoryValid;
    private boolean formValid;
    /**
     * Each value is replaced only when its field passes its check, so a failing field keeps the
     * text from an earlier pass.
     */
    private String question = "";
    private String correctAnswer = "";
    private String optionB = "";
    private String optionC = "";
    /**
     * An empty string means no category is selected, which is also the state after clearForm
     * resets the spinner.
     */
    private String category = "";
    private FirebaseDatabase database;
    private PreferenceStore userPrefs;
    private DatabaseReference questionsRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_submit_question);

        database = MainActivity.getFirebaseDatabase();
        questionsRef = database.getReference("users_submited_questions");
        userPrefs = new PreferenceStore(this);
    }

    /**
     * Besides hiding toolbar icons, this also attaches the submit click listener and fills the
     * category spinner.
     */
    @Override
    void hideExtraViews() {
        binding.toolbarBinding.toolbarLogo.setVisibility(View.GONE);
        binding.toolbarBinding.rightIcon.setVisibility(View.GONE);
        binding.toolbarBinding.toolbarTitle.setVisibility(View.VISIBLE);
        binding.submitButton.setOnClickListener(this);
        binding.toolbarBinding.toolbarTitle.setText(R.string.activity_submit_question_title);
        binding.toolbarBinding.menuIcon.setVisibility(View.GONE);
        binding.toolbarBinding.icBack.setVisibility(View.VISIBLE);

        setupCategorySpinner();

    }

    private void setupCategorySpinner() {

        // Index 0 is a hint, not a category; the adapter greys it out and disables it.
        String[] itemsArray = {"Select  Category...",
                                "Arts",
                                "Books",
                                "Countries",
                                "Entertainment",
                                "Food and Drink",
                                "Gardening",
                                "General Knowledge",
                                "Geography",
                                "History",
                                "Islamic",
                                "Mathematical",
                                "Movies",
                                "Politics",
                                "Puzzle",
                                "Science",
                                "Sports",
                                "TV shows"};

        // The fixed list is copied into an ArrayList before it is handed to the adapter.
        List<String> categories = new ArrayList<>(Arrays.asList(itemsArray));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,categories ) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;

                if(position == 0){
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                }
                else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }
        };

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.categorySpinner.setAdapter(dataAdapter);

        binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String category_ = (String) parent.getItemAtPosition(position);
                // Position 0, including the reset in clearForm, clears the choice.
                if (position > 0) {
                    category = category_;
                } else {
                    category = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

    }

    /**
     * Resetting the spinner to 0 triggers the selection listener, which clears the category.
     */
    private void clearForm() {
        binding.questionTextEdit.setText("");
        binding.correctAnswerEdit.setText("");
        binding.optionBEdit.setText("");
        binding.optionCEdit.setText("");
        binding.categorySpinner.setSelection(0);
    }

    @Override
    void bindClickListeners() {
        binding.toolbarBinding.icBack.setOnClickListener(this);
    }

    /**
     * All five checks run every time, so every empty field shows its error at once rather than one
     * per tap. Trimmed text is used only for the emptiness test and raw text is stored. A field of
     * "   " fails, while " Paris " is saved with its spaces.
     */
    private void submitQuestion() {

        if (!binding.questionTextEdit.getText().toString().trim().equals("")) {
            question = binding.questionTextEdit.getText().toString();
            questionValid = true;
            binding.questionTextEdit.setError(null);
        } else {
            binding.questionTextEdit.setError("Please Fill");
            questionValid = false;
        }

        if (!binding.correctAnswerEdit.getText().toString().trim().equals("")) {
            correctAnswer = binding.correctAnswerEdit.getText().toString();
            answerValid = true;
            binding.correctAnswerEdit.setError(null);
        } else {
            binding.correctAnswerEdit.setError("Please Fill");
            answerValid = false;
        }

        if (!binding.optionBEdit.getText().toString().trim().equals("")) {
            optionB = binding.optionBEdit.getText().toString();
            optionBValid = true;
            binding.optionBEdit.setError(null);
        } else {
            binding.optionBEdit.setError("Please Fill");
            optionBValid = false;
        }

        if (!binding.optionCEdit.getText().toString().trim().equals("")) {
            optionC = binding.optionCEdit.getText().toString();
            optionCValid = true;
            binding.optionCEdit.setError(null);
        } else {
            binding.optionCEdit.setError("Please Fill");
            optionCValid = false;
        }

        if (!category.trim().equals("")) {
            question = binding.questionTextEdit.getText().toString();
            categoryValid = true;
        } else {
            Toast.makeText(this, "Please Select Category", Toast.LENGTH_SHORT).show();
            categoryValid = false;
        }

        // A submission needs all five checks; a single empty field or a missing category blocks
        // the write.
        if (questionValid && answerValid && optionBValid && optionCValid && categoryValid) {
            formValid = true;
        } else {
            formValid = false;
        }

        if (formValid) {

            SubmitQuestionModel model = new SubmitQuestionModel();
            model.setQuestion(question);
            model.setCorrectAnswer(correctAnswer);
            model.setOptionB(optionB);
            model.setOptionC(optionC);
            model.setCategory(category);

            // The phone number becomes the child key with a plus sign, so "12345" writes to
            // "+12345". setValue replaces that child, so each number keeps only its latest
            // question.
            String phone = userPrefs.getString("user.number");
            if (phone != null && phone.length() > 0) {
                questionsRef.child("+" + phone).setValue(model);
                // The form is cleared and the success toast shown right after setValue is called,
                // without waiting for the write to complete.
                clearForm();
                Toast.makeText(getApplicationContext(), "Your question is submited", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Please relogin to proceed", Toast.LENGTH_SHORT).show();
            }

        }


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ic_back:
                onBackPressed();
                break;
            case R.id.submit_question:
                submitQuestion();
                break;
        }
    }

    /**
     * Taking the shared database offline here also affects any other screen using it until some
     * onResume calls goOnline.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (database != null) {
            database.goOffline();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (database != null) {
            database.goOnline();
        }
    }
}
