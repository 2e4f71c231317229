/*
 * start() packs the comment type, the show-both flag and an optional mention URL into the intent
 * and launches this screen for a result on the given fragment. onCreate binds the layout, obtains
 * ActivityStreamViewModel and wires mention suggestions only when the URL carries a redirect URL.
 * It takes the comment type from saved state, then from the intent, then falls back to WORK_NOTE.
 * The switch writes straight into commentType, which onSaveInstanceState keeps across recreation.
 * Mention searches run as RxJava subscriptions collected in searches and cleared in onDestroy, and
 * postComment gathers the text's MentionSpan objects into the result.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream.input;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.PinPromptingDaggerActivity;
import com.zennetec.mobilesky.ui.core.mentions.MentionSpan;
import com.zennetec.sdk.rest.models.general.Mention;
import com.zennetec.sdk.rest.models.general.UrlModel;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText;

import app.binding2.PostFragmentBinding;
import app.di.service.ActivityStreamViewModel;
import app.model.ThemeColors;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Inject;
import mentions.SuggestionAdapter;

/**
 * Editor for a work note or an additional comment of an activity stream. The caller starts it for
 * a result; on post it returns the typed text ("input_text"), the chosen comment type
 * ("comment_type") and the users mentioned in the text ("mentioned_users", Parceler-wrapped).
 * The switch between the two comment types is shown only when both are allowed.
 */
public class AddWorkNotesActivity extends PinPromptingDaggerActivity {

    public enum CommentType {
        WORK_NOTE,
        ADDITIONAL_COMMENT
    }

    /**
     * EXTRA_COMMENT_TYPE serves three roles: the launch extra, the saved-state key and the result
     * extra.
     */
    private static final String EXTRA_COMMENT_TYPE = "comment_type";
    private static final String EXTRA_SHOW_BOTH = "show_both";
    private static final String EXTRA_AT_MENTION_URL = "at_mention_url";
    private static final String EXTRA_INPUT_TEXT = "input_text";
    private static final String EXTRA_MENTIONED_USERS = "mentioned_users";

    @Inject
    public LiveData<ThemeColors> themeColors;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * A plain ThemeColors value for SuggestionAdapter, beside the LiveData that the binding
     * observes.
     */
    @Inject
    public ThemeColors theme;

    /**
     * One subscription per search-term change accumulates here until onDestroy clears them.
     */
    private final CompositeDisposable searches = new CompositeDisposable();

    private PostFragmentBinding binding;
    private CommentType commentType;

    public static void start(Fragment fragment, int requestCode, CommentType commentType, boolean showBoth,
                             UrlModel atMentionUrl) {
        Intent intent = new Intent(fragment.requireContext(), AddWorkNotesActivity.class);
        intent.putExtra(EXTRA_COMMENT_TYPE, commentType);
        intent.putExtra(EXTRA_SHOW_BOTH, showBoth);
        // May be null; in that case onCreate wires up no suggestions.
        intent.putExtra(EXTRA_AT_MENTION_URL, atMentionUrl);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_work_notes);
        binding.setLifecycleOwner(this);
        // The theme, whether the phone is in dark mode (the switch's colours) and the screen's flags.
        binding.setItems(themeColors);
        // Masking uiMode leaves only the night bits, and only UI_MODE_NIGHT_YES gives true;
        // NIGHT_NO and NIGHT_UNDEFINED both give false.
        binding.setLoading(new MutableLiveData<>((getResources().getConfiguration().uiMode
                & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES));
        // Scoped to this activity, so the same view model serves both the binding and the mention
        // searches.
        ActivityStreamViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(ActivityStreamViewModel.class);
        binding.setViewModel(viewModel);
        UrlModel atMentionUrl = getIntent().getParcelableExtra(EXTRA_AT_MENTION_URL);
        if (atMentionUrl != null && atMentionUrl.getRedirectURL() != null) {
            showMentionSuggestions(viewModel, atMentionUrl.getRedirectURL());
        }

        commentType = (CommentType) getIntent().getSerializableExtra(EXTRA_COMMENT_TYPE);
        // Saved state wins over the intent, so a switch flip survives rotation. For example, a
        // screen started as ADDITIONAL_COMMENT and flipped to work note restores the saved
        // WORK_NOTE when recreated.
        if (savedInstanceState != null && savedInstanceState.getSerializable(EXTRA_COMMENT_TYPE) != null) {
            commentType = (CommentType) savedInstanceState.getSerializable(EXTRA_COMMENT_TYPE);
        }
        // When neither source set a type, the default is a work note.
        if (commentType == null) {
            commentType = CommentType.WORK_NOTE;
        }

        // Toolbar setup runs only when the included layout and its toolbar are present in the
        // binding.
        if (binding.toolbarInclude != null && binding.toolbarInclude.toolbar != null) {
            setSupportActionBar(binding.toolbarInclude.toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        // Checked = work note, unchecked = additional comment.
        boolean showBoth = getIntent().getBooleanExtra(EXTRA_SHOW_BOTH, false);
        // With the switch hidden, the type cannot change, so the result carries the type the
        // screen was started with.
        binding.toggleSwitch.setVisibility(showBoth ? View.VISIBLE : View.GONE);
        binding.toggleSwitch.setChecked(commentType == CommentType.WORK_NOTE);
        binding.toggleSwitch.setOnCheckedChangeListener((button, checked) ->
                commentType = checked ? CommentType.WORK_NOTE : CommentType.ADDITIONAL_COMMENT);

        binding.mentionsInput.requestFocus();
    }

    /**
     * A search term typed after "@" lists the users the mention URL suggests under the input; a
     * picked one becomes a mention in the text.
     */
    private void showMentionSuggestions(ActivityStreamViewModel viewModel, String atMentionUrl) {
        SuggestionAdapter suggestions = new SuggestionAdapter(this, theme);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(suggestions);
        // A picked user is bound into the input as a mention, and the suggestion list closes.
        suggestions.setListener(mention -> {
            binding.mentionsInput.bind(mention);
            viewModel.showSuggestions(false);
        });
        binding.mentionsInput.setMentionsTextChangedListener(new MentionsEditText.MentionsTextChangedListener() {
            @Override
            public void onMentionsTextChanged(String text, int position, boolean removedMentionSymbol) {
                // Deleting the @ ends the search, so the list is hidden.
                if (removedMentionSymbol) {
                    viewModel.showSuggestions(false);
                }
            }

            @Override
            public void onSearchTermChanged(String searchTerm, boolean isBackspace) {
                // Each term starts its own request on the io scheduler. Results are handled on the
                // main thread, where an empty list or an error hides the suggestions.
                searches.add(viewModel.searchMentions(atMentionUrl, searchTerm)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            suggestions.updateSearch(searchTerm, response.getMentions());
                            viewModel.showSuggestions(!response.getMentions().isEmpty());
                        }, error -> viewModel.showSuggestions(false)));
            }

            @Override
            public void onMentionRemoved(Mention mention) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposes pending searches so that no result reaches the binding after the activity is
        // gone.
        searches.clear();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_COMMENT_TYPE, commentType);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The single Post action, always shown in the action bar; returning true makes the menu
        // visible.
        MenuItem post = menu.add(Menu.NONE, R.id.form6_post_comment, 0, R.string.activity_stream_post_button);
        post.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up cancels without result data, whatever was typed.
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        if (item.getItemId() == R.id.form6_post_comment) {
            postComment();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Returns the text, the comment type and the mentions of the text; empty text is not posted. */
    private void postComment() {
        Editable text = binding.mentionsInput.getText();
        // Null or whitespace-only text, such as two spaces, is ignored and the screen stays open.
        if (text == null || text.toString().trim().isEmpty()) {
            return;
        }
        List<Mention> mentions = new ArrayList<>();
        // Each MentionSpan across the whole text adds its Mention, so a user mentioned twice
        // appears twice.
        for (MentionSpan span : text.getSpans(0, text.length(), MentionSpan.class)) {
            mentions.add(span.getMention());
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_INPUT_TEXT, text.toString());
        data.putExtra(EXTRA_COMMENT_TYPE, commentType);
        // The list is wrapped with Parceler, so the receiver needs Parcels.unwrap to read it.
        data.putExtra(EXTRA_MENTIONED_USERS, Parcels.wrap(mentions));
        setResult(RESULT_OK, data);
        finish();
    }
}
