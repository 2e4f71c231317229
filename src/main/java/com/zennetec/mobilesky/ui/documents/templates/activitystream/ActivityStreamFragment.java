/*
 * Shows a document's activity stream as a grouped list, with icons for comments, attachments and a
 * quick action, and sends new comments back through the template's redirections. onCreate gets an
 * ActivityStreamViewModel, keyed by a document-and-record token in the parent's store when nested,
 * and fills it from the arguments. onCreateView binds the layout and observes the template
 * LiveData, which refreshes customRedirections, the adapter data and the upload and redirection
 * flags. A comment goes from showCommentDialog to AddWorkNotesActivity under request code 101,
 * then through onActivityResult to submitComment. Methods that touch binding must run between
 * onCreateView and onDestroyView.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ActivityStreamItemBinding;
import app.documents.DocumentViewModel;
import app.model.ThemeColors;
import app.resources2.OfflineModeManager;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.toolbar.MenuProvider2;
import logging.Logger;

import com.google.gson.Gson;
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties;
import com.zennetec.mobilesky.ui.documents.DocumentFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity;
import com.zennetec.mobilesky.ui.documents.templates.form.DocumentHost;
import com.zennetec.mobilesky.ui.documents.templates.form.FormFragment;
import com.zennetec.mobilesky.ui.documents.templates.form.FormHost;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Mention;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import activitystream.ActivityStreamAdapter;
import activitystream.ActivityStreamListener;
import activitystream.GroupedList;

import org.parceler.Parcels;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Passes itself to the adapter as the ActivityStreamListener in updateData, and exposes its token
 * and view model to a host form as a DocumentHost.
 */
public class ActivityStreamFragment extends DocumentFragment implements ActivityStreamListener, DocumentHost {

    /**
     * Assigned in onCreate; syncTemplateState is the only method that guards against it being
     * null.
     */
    private ActivityStreamViewModel viewModel3;

    /**
     * Stays null when the no-arg constructor is used, so observeTemplateModel checks it before
     * notifying.
     */
    private BaseTemplateModel.TemplateListener templateListener;
    /**
     * Holds the last value passed to setUserVisibleHint and is false until then, so
     * syncTemplateState does nothing in onCreate unless a visible hint came first.
     */
    private boolean isUserVisible;
    /**
     * Copied from each template the observer receives; while it is null the comment dialog does
     * nothing, and submitComment tries the view model's template first.
     */
    private ActivityStreamTemplateModel.CustomRedirections customRedirections;

    /**
     * Set in onCreateView and nulled in onDestroyView.
     */
    private ActivityStreamItemBinding binding;

    @Inject
    ActivityStreamAdapter adapter;

    @Inject
    RestClient sessionManager;

    @Inject
    Gson gson;

    @Inject
    LiveData<ThemeColors> themeLiveData;

    @Inject
    OfflineModeManager connectionState;

    @Inject
    NetworkConnectivityMonitor connectivityChecker;

    @Inject
    ApiVersion attachmentPolicy;

    @Inject
    Provider<AppseeAnalyticsTracker> analyticsTracker;

    /**
     * Leaves templateListener null; this is the constructor the framework uses when it recreates
     * the fragment.
     */
    public ActivityStreamFragment(){
    }

    public ActivityStreamFragment(BaseTemplateModel.TemplateListener templateListener) {
        this();
        this.templateListener = templateListener;
    }

    /**
     * Applies the current colours once right away, then every later change, for as long as the
     * view lifecycle lasts.
     */
    private void observeTheme() {
        applyThemeColor((ThemeColors) getThemeColorsProvider().get());
        themeLiveData.observe(getViewLifecycleOwner(), this::applyThemeColor);
    }

    /**
     * The name text and menu icon both open the comment dialog; the share and comment icons start
     * attachment selection with request codes 105 and 104.
     */
    private void setupClickListeners() {
        binding.nameText.setOnClickListener(v -> showCommentDialog());

        binding.menuIcon.setOnClickListener(v -> showCommentDialog());

        // The second flag is false only when the app is offline and attachments are allowed;
        // online it is true, and offline with attachments not allowed it is true as well.
        binding.shareIcon.setOnClickListener(v -> onAttachmentOptionSelected(105,
                new AttachmentSelectionProperties(105,
                        !connectionState.isOffline() || !attachmentPolicy.isAttachmentAllowed(),
                        false)));

        binding.commentIcon.setOnClickListener(v -> onAttachmentOptionSelected(104,
                new AttachmentSelectionProperties(104,
                        !connectionState.isOffline() || !attachmentPolicy.isAttachmentAllowed(),
                        false)));

        // Logs a quick-action event with the screen title, document id and offline state, skipped
        // when the provider yields null. It then reapplies the hidden sources before the view
        // model opens the attachment options.
        binding.likeIcon.setOnClickListener(v -> {
            AppseeAnalyticsTracker tracker = analyticsTracker.get();
            if (tracker != null) {
                Map<String, Object> analyticParams = new HashMap<>();
                analyticParams.put(AppseeAnalyticsTracker.AnalyticsKey.SCREEN_NAME_TRIGGER.getKeyString(), viewModel3.getModelTitle());
                analyticParams.put(AppseeAnalyticsTracker.AnalyticsKey.SCREEN_ID_TRIGGER.getKeyString(), getDocumentId2());
                analyticParams.put(AppseeAnalyticsTracker.AnalyticsKey.SCREEN_TYPE_TRIGGER.getKeyString(), AppseeAnalyticsTracker.ScreenType.RECORD.getValue());
                analyticParams.put(AppseeAnalyticsTracker.AnalyticsKey.OFFLINE_MODE.getKeyString(), connectivity2.isOffline());
                tracker.trackOrQueueEvent(AppseeAnalyticsTracker.AnalyticsEvent.QUICK_ACTION_TAPPED.getEventString(), analyticParams);
            }
            clearHiddenSources();
            viewModel3.openAttachmentOptions(this, attachmentPolicy);
        });
    }

    /**
     * Reapplies the attachment flags with the key already stored, so it only refreshes state and
     * never changes the key.
     */
    private void syncTemplateState() {
        if (!isUserVisible || viewModel3 == null) {
            return;
        }

        applyAttachmentFlags(viewModel3.getOfflineCacheKey());
    }

    /**
     * SRC_IN keeps each icon's shape and replaces its colour with the positive button text colour.
     */
    private void applyThemeColor(ThemeColors themeColors) {
        binding.likeIcon.setColorFilter(themeColors.getPositiveButtonTextColor(), PorterDuff.Mode.SRC_IN);
        binding.commentIcon.setColorFilter(themeColors.getPositiveButtonTextColor(), PorterDuff.Mode.SRC_IN);
        binding.shareIcon.setColorFilter(themeColors.getPositiveButtonTextColor(), PorterDuff.Mode.SRC_IN);
        binding.menuIcon.setColorFilter(themeColors.getPositiveButtonTextColor(), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Stores the cache key, then turns on redirection when either comment redirection exists and
     * upload when the template has an upload URL. Neither flag is ever set to false here, so a
     * flag enabled once stays on as far as this method is concerned.
     */
    @SuppressLint("VisibleForTests")
    private void applyAttachmentFlags(String mappedActivityId) {
        final TemplateModel templateModel = viewModel3.getTemplateModel();

        // The instanceof test also fails for null, so a missing template and a template of another
        // type both log and return without storing the key.
        if (!(templateModel instanceof ActivityStreamTemplateModel)) {
            Logger.log("Activity stream template model is null!");
            return;
        }

        ActivityStreamTemplateModel activityStreamTemplateModel = (ActivityStreamTemplateModel) viewModel3.getTemplateModel();
        boolean hasUploadUrl = activityStreamTemplateModel != null && activityStreamTemplateModel.getUploadUrl() != null;
        boolean hasRedirection = customRedirections != null;
        boolean hasWorkNote = hasRedirection && customRedirections.getWorkNoteRedirection() != null;
        boolean hasAdditionalComment = hasRedirection && customRedirections.getAdditionalCommentRedirection() != null;

        viewModel3.setOfflineCacheKey(mappedActivityId);
        if (hasWorkNote || hasAdditionalComment) {
            viewModel3.setRedirectionEnabled(true);
        }
        if (hasUploadUrl) {
            viewModel3.setUploadEnabled(true);
        }
    }

    /**
     * A dynamic stream is described by its ids and parameters for the view model to load, while a
     * static one gets the template model unwrapped from the arguments.
     */
    private void initViewModel() {
        viewModel3.setSecondaryDocument(getParentDocumentId(), getDocumentParams(), null);
        viewModel3.setSubtitle(getDestinationScreenId());
        if (isDynamic()) {
            viewModel3.setDocument(getDocumentId2(), getDocumentParams(), getParameterData2(), getDocumentContext(), getPreviousDocumentId2(), !isEmbedded());
        } else {
            viewModel3.setDocumentWithParams(getDocumentId2(), getDocumentParams(), getDocumentContext(), getPreviousDocumentId2());
            viewModel3.setTemplateModel(getTemplateModel());
        }
        // Runs last, once the document or template has been set.
        viewModel3.initializeDocument(getTag(), getDynamicMenuState());
    }

    /**
     * Returns null when there is no parent fragment. Otherwise it uses the document id, or else
     * the template id, with the record id appended when both are known. For example, "doc" with
     * record "42" gives "doc-42", and with no record id it gives "doc".
     */
    private String buildToken() {
        Fragment parent = getParentFragment();
        String token = null;
        if (parent != null) {
            String id = getDocumentId2() != null ? getDocumentId2() : getTemplateModel() != null ? getTemplateModel().getId() : null;
            token = id;
            String recordId = getRecordIdFromContext();
            if (id != null && recordId != null) {
                token = id + "-" + recordId;
            }
        }
        return token;
    }

    /**
     * Returns true in offline mode or when there is internet; only an online app with no internet
     * shows the network error and returns false.
     */
    private boolean checkConnectivity() {
        if (connectivity2.isOffline() || connectivityChecker.hasInternet()) {
            return true;
        } else {
            showNetworkError();
            return false;
        }
    }

    /**
     * Only newStaticInstance stores "TEMPLATE_MODEL"; an empty bundle logs and yields null.
     */
    private ActivityStreamTemplateModel getTemplateModel() {
        final Bundle arguments = getSafeArguments();
        if (arguments.isEmpty()) {
            Logger.log("Fragment without arguments");
            return null;
        }
        return Parcels.unwrap(arguments.getParcelable("TEMPLATE_MODEL"));
    }

    /**
     * Returns early when the connectivity check fails or when neither comment redirection is
     * configured.
     */
    private void showCommentDialog() {
        if (!checkConnectivity()) {
            return;
        }

        final boolean hasRedirection = customRedirections != null;
        final boolean hasWorkNote = hasRedirection && customRedirections.getWorkNoteRedirection() != null;
        final boolean hasAdditionalComment = hasRedirection && customRedirections.getAdditionalCommentRedirection() != null;
        final boolean showBoth = hasWorkNote && hasAdditionalComment;

        final AddWorkNotesActivity.CommentType commentType;

        // A work note wins when both redirections exist; showBoth tells the activity that the
        // other type is available too.
        if (hasWorkNote) {
            commentType = AddWorkNotesActivity.CommentType.WORK_NOTE;
        } else if (hasAdditionalComment) {
            commentType = AddWorkNotesActivity.CommentType.ADDITIONAL_COMMENT;
        } else {
            return;
        }

        final ActivityStreamTemplateModel model = (ActivityStreamTemplateModel) viewModel3.getTemplateModel();
        final UrlModel atMentionUrl = model != null ? model.getAtMentionUrl() : null;

        // The function name sent is the chosen comment type, and tracking is skipped when the
        // provider yields null.
        AppseeAnalyticsTracker tracker = this.analyticsTracker.get();
        if (tracker != null) {
            Map<String, Object> analyticParams = new HashMap<>();
            analyticParams.put(AppseeAnalyticsTracker.AnalyticsKey.APPLET_NAME.getKeyString(), tracker.getAppName());
            analyticParams.put(AppseeAnalyticsTracker.AnalyticsKey.FUNCTION_NAME.getKeyString(), commentType);
            analyticParams.put(AppseeAnalyticsTracker.AnalyticsKey.SCREEN_TYPE.getKeyString(), tracker.getCurrentScreenName());
            tracker.trackOrQueueEvent(AppseeAnalyticsTracker.AnalyticsEvent.ACTIVITY_STREAM_RIBBON_ACTION.getEventString(), analyticParams);
        }

        viewModel3.onCommentDialogOpened();

        // When nested in a FormFragment, the parent receives this fragment's token and becomes the
        // fragment passed to start; otherwise this fragment is.
        Fragment target = this;
        Fragment parent = getParentFragment();
        if (parent instanceof FormFragment) {
            ((FormFragment) parent).onTokenReceived(getToken());
            target = parent;
        }

        AddWorkNotesActivity.start(target, 101, commentType, showBoth, atMentionUrl);
    }

    /**
     * Uses the remote config, when present, to set the current user on both the binding and the
     * adapter, building the user model once for each. The server properties, when present, set the
     * external-user attachment flag on both.
     */
    private void setupRecyclerView() {
        AccessibleLayoutManager layoutManager = new AccessibleLayoutManager();
        binding.attachmentList.setLayoutManager(layoutManager);

        if (sessionManager.getRemoteConfig() != null) {
            binding.setUser(sessionManager.getRemoteConfig().buildUserModel());
            adapter.setCurrentUser(sessionManager.getRemoteConfig().buildUserModel());
        }

        ServerPropertiesPreferences serverPreferences = sessionManager.getAppProperties();
        if (serverPreferences != null) {
            binding.setEditable(serverPreferences.isAttachmentAccessAllowedForExtUsers());
            adapter.setAllowUserExtAttachments(serverPreferences.isAttachmentAccessAllowedForExtUsers());
        }

        // The adapter is attached only after its user and attachment flag are set.
        binding.attachmentList.setAdapter(adapter);
    }

    /**
     * Reports each list item to accessibility services as one row of a single-column collection,
     * and marks group header views as headings.
     */
    private class AccessibleLayoutManager extends LinearLayoutManager {
        AccessibleLayoutManager() {
            super(getActivity());
        }

        @Override
        public void onInitializeAccessibilityNodeInfoForItem(RecyclerView.Recycler recycler, RecyclerView.State state, View host, AccessibilityNodeInfoCompat info) {
            ViewGroup.LayoutParams lp = host.getLayoutParams();
            // Views whose layout params are not RecyclerView params keep the default node info.
            if (!(lp instanceof RecyclerView.LayoutParams)) {
                super.onInitializeAccessibilityNodeInfoForItem(recycler, state, host, info);
                return;
            }

            // The row is the item's adapter position; the column is always 0, both spans are 1 and
            // the item is never reported as selected.
            int pos = getPosition(host);
            int row = pos;
            int col = 0;
            int rowSpan = 1;
            int colSpan = 1;
            boolean heading = host.getId() == ResourceIds.activity_stream_group_header;
            boolean selected = false;

            info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(row, rowSpan, col, colSpan, heading, selected));
        }
    }

    /**
     * Loads unless the app is online with no internet, in which case it shows the network error
     * instead.
     */
    public void loadDocument() {
        if (!connectivity2.isOffline() && !connectivityChecker.hasInternet()) {
            showNetworkError();
            return;
        }
        viewModel3.refreshDocument();
    }

    /**
     * Builds a dynamic instance that names its document by type id; both parameter lists are
     * wrapped for the bundle.
     */
    public static ActivityStreamFragment newEmbeddedInstance(
            String documentTypeId,
            List<? extends ParamValue<?>> params,
            String parentDocumentId,
            List<? extends ParamValue<?>> parentParams,
            String context,
            String prevDocumentTypeId,
            BaseTemplateModel.TemplateListener listener,
            String cacheKey) {
        ActivityStreamFragment fragment = new ActivityStreamFragment(listener);
        Bundle args = new Bundle();
        args.putBoolean("IS_EMBEDDED", true);
        args.putString("DOCUMENT_ID", documentTypeId);
        args.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(params));
        args.putString("PARENT_DOCUMENT_ID", parentDocumentId);
        args.putParcelable("PARENT_PARAM_VALUES", ParamValue.wrapParcelList(parentParams));
        args.putString("DOCUMENT_CONTEXT", context);
        args.putString("PREVIOUS_DOCUMENT_ID", prevDocumentTypeId);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", cacheKey);
        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * Builds an instance that carries its template model in the arguments and marks it static, so
     * initViewModel uses that model directly.
     */
    public static ActivityStreamFragment newStaticInstance(
            ActivityStreamTemplateModel model,
            String parentDocumentId,
            String prevDocumentTypeId,
            BaseTemplateModel.TemplateListener listener,
            String cacheKey) {
        ActivityStreamFragment fragment = new ActivityStreamFragment(listener);
        Bundle args = new Bundle();
        args.putBoolean("IS_EMBEDDED", true);
        args.putParcelable("TEMPLATE_MODEL", Parcels.wrap(model));
        args.putString("PARENT_DOCUMENT_ID", parentDocumentId);
        args.putBoolean("IS_STATIC", true);
        args.putString("PREVIOUS_DOCUMENT_ID", prevDocumentTypeId);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", cacheKey);
        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * Each template update refreshes customRedirections and the upload target before the listener
     * is told, so a listener that reacts sees the new state.
     */
    private void observeTemplateModel() {
        viewModel3.getTemplateLiveData().observe(getViewLifecycleOwner(), templateModel -> {
            if (templateModel instanceof ActivityStreamTemplateModel) {
                final ActivityStreamTemplateModel activityStreamTemplateModel = (ActivityStreamTemplateModel) templateModel;
                customRedirections = activityStreamTemplateModel.getCustomRedirections();
                getViewModel().setParentSysId(activityStreamTemplateModel.getAddAttachmentActionId());
                getViewModel().setUploadTableName(activityStreamTemplateModel.getContext());

                if (templateListener != null) {
                    templateListener.onTemplateLoaded(activityStreamTemplateModel);
                }

                List<ActivityStreamGroup> groups = activityStreamTemplateModel.getGroups();
                // Groups pass through the offline updater before they reach the adapter, which
                // gets this fragment as its listener.
                GroupedList groupedList = new GroupedList(ActivityStreamOfflineUpdater.applyOfflineState(groups));
                adapter.updateData(groupedList, ActivityStreamFragment.this);
                // Attachment tracking runs only when the app is not offline; the source filter and
                // flags are reapplied every time.
                if (!connectionState.isOffline()) {
                    viewModel3.trackAttachments(groups);
                }
                viewModel3.applyUploadSourceFilter(activityStreamTemplateModel.getHiddenAttachmentSources());
                applyAttachmentFlags(viewModel3.getOfflineCacheKey());
                // Flushes pending bindings so the view shows the new state straight away instead
                // of on the next frame.
                if (binding.hasPendingBindings()) {
                    binding.executePendingBindings();
                }
            }
        });
    }

    @Override
    public void onTabsSelectionChanged() {
        //no-op
    }

    /**
     * Any upload message change triggers the same refresh as a back request.
     */
    @Override
    protected void onUploadMessageChanged(String message) {
        onBackRequested();
    }

    @Override
    protected boolean allowsDuplicateUploads() {
        return true;
    }

    @Override
    public boolean isEmbedded() {
        return true;
    }

    @Override
    public boolean shouldPopOnBack() {
        return true;
    }

    /**
     * Wraps the discussion's chat URL in a UrlModel and pushes a static webview destination.
     */
    @Override
    public void openCollabChat(CollabChatDiscussionModel model) {
        final Bundle args = new Bundle();
        args.putParcelable("extra_url_model", new UrlModel(model.getCollabChatUrl()));
        final DestinationScreen destination = DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.VELVIREX_WEBVIEW, args);
        navigateTo(destination);
    }

    /**
     * Does nothing when there is no screen stack, so the push is silently skipped.
     */
    private void navigateTo(DestinationScreen destination) {
        ScreenStackManager dynamicMenuState = getDynamicMenuState();
        if (dynamicMenuState != null) {
            dynamicMenuState.push(destination);
        }
    }

    @Override
    public DocumentViewModel getViewModel() {
        return viewModel3;
    }

    @Override
    public String getToken() {
        return buildToken();
    }

    /**
     * Forwards the confirmation with the current offline state and the record screen type; skipped
     * when the tracker is null.
     */
    @Override
    public void onActionConfirmed(String displayText, String compoundId, String screenType) {
        AppseeAnalyticsTracker tracker = analyticsTracker.get();
        if (tracker != null) {
            tracker.trackActionConfirmation(displayText, compoundId, screenType, connectivity2.isOffline(), AppseeAnalyticsTracker.ScreenType.RECORD);
        }
    }

    /**
     * Hidden sources are reapplied even when the connectivity check then fails; when it passes,
     * attachments are marked ready before the base class handles the request.
     */
    @Override
    public void onAttachmentOptionSelected(int requestCode, AttachmentSelectionProperties properties) {
        clearHiddenSources();
        if (checkConnectivity()) {
            viewModel3.markAttachmentsReady();
            super.onAttachmentOptionSelected(requestCode, properties);
        }
    }

    /**
     * Looks up the redirection for the comment type and hands the mention-formatted text to the
     * view model. It does nothing when no redirections or no matching redirection can be found.
     */
    private void submitComment(String data, AddWorkNotesActivity.CommentType commentType, List<Mention> mentionUserList) {
        // Falls back to the view model's template when the observer has not yet filled the field.
        if (customRedirections == null) {
            TemplateModel model = viewModel3.getTemplateModel();
            if (model instanceof ActivityStreamTemplateModel) {
                customRedirections = ((ActivityStreamTemplateModel)model).getCustomRedirections();
            }
        }

        if (customRedirections == null) {
            return;
        }

        final boolean workNote;
        final Redirection redirection;

        // Any type other than WORK_NOTE, null included, takes the additional comment redirection.
        if (commentType == AddWorkNotesActivity.CommentType.WORK_NOTE) {
            redirection = customRedirections.getWorkNoteRedirection();
            workNote = true;
        } else {
            redirection = customRedirections.getAdditionalCommentRedirection();
            workNote = false;
        }

        if (redirection != null) {
            final String content = viewModel3.formatMentions(connectivity2, data, mentionUserList);
            viewModel3.applyStringParamOverride(redirection, content, workNote, true);
        }
    }

    private void clearHiddenSources() {
        TemplateModel model = viewModel3.getTemplateModel();
        if (model instanceof ActivityStreamTemplateModel) {
            ActivityStreamTemplateModel activityModel = (ActivityStreamTemplateModel)model;
            viewModel3.applyUploadSourceFilter(activityModel.getHiddenAttachmentSources());
        }
    }

    /**
     * Handles only request code 101 with RESULT_OK and a non-null intent; the text, comment type
     * and mentioned users are read from the intent extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101
                && resultCode == Activity.RESULT_OK
                && data != null) {

            final String content = data.getStringExtra("input_text");
            final AddWorkNotesActivity.CommentType commentType = (AddWorkNotesActivity.CommentType) data.getSerializableExtra("comment_type");
            final List<Mention> mentionUserList = Parcels.unwrap(data.getParcelableExtra("mentioned_users"));
            submitComment(content, commentType, mentionUserList);
        }
    }

    /**
     * Scopes the view model, initialises it when needed and then syncs the template state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fragment parent = getParentFragment();
        String token = buildToken();

        // With a parent and a token, the view model lives in the parent's store under that token,
        // so instances for the same document and record share one, for example under "doc-42".
        // Otherwise it is scoped to this fragment.
        if (token != null && parent != null) {
            viewModel3 = new ViewModelProvider(parent.getViewModelStore(), viewModelFactory).get(token, ActivityStreamViewModel.class);
        } else {
            viewModel3 = new ViewModelProvider(ActivityStreamFragment.this, viewModelFactory).get(ActivityStreamViewModel.class);
        }

        // A view model that survived recreation is reused as is, except offline or for a static
        // stream, whose template (from its arguments, refreshed with its form) is always applied.
        if (!viewModel3.isInitialized() || connectivity2.isOffline() || !isDynamic()) {
            initViewModel();
        }

        // Has an effect only if a visible hint arrived before onCreate.
        syncTemplateState();
    }

    /**
     * Binds the view model and theme to the layout, hands the activity's menu stack to the
     * adapter, starts observing the template, then sets up the list, click listeners and theme.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, ResourceIds.fragment_activity_stream, container, false);
        binding.setStreamItem(viewModel3);
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        binding.setViewState(themeLiveData);

        // The adapter gets a screen stack only when the hosting activity implements MenuProvider2.
        if (getActivity() instanceof MenuProvider2) {
            MenuProvider2 dynamicMenuTarget = (MenuProvider2) getActivity();
            ScreenStackManager dynamicMenuState = (ScreenStackManager) dynamicMenuTarget.provideMenu().get();
            adapter.setDynamicMenu(dynamicMenuState);
        }

        observeTemplateModel();

        setupRecyclerView();
        setupClickListeners();
        observeTheme();

        return binding.getRoot();
    }

    /**
     * The binding is null after this, so anything that touches it must run only while the view
     * exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    /**
     * Loads only on first creation and only for dynamic streams; a restored state and static
     * streams skip this load.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null && isDynamic()) {
            loadDocument();
        }
    }

    /**
     * targetUrl is ignored; the upload URL always comes from the current template, cast to the
     * activity stream model.
     */
    @Override
    protected UrlModel getDestinationUrl(String targetUrl) {
        return ((ActivityStreamTemplateModel)viewModel3.getTemplateModel()).getUploadUrl();
    }

    /**
     * The title is the record screen-type value, not the document's own title.
     */
    @Override
    public String getTitle() {
        return AppseeAnalyticsTracker.ScreenType.RECORD.getValue();
    }

    /**
     * A visible hint goes through syncTemplateState, which also needs the view model. A hidden
     * hint reapplies the flags directly, but only once the fragment is added.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isUserVisible = isVisibleToUser;
        if (isVisibleToUser) {
            syncTemplateState();
        } else if (isAdded()){
            applyAttachmentFlags(viewModel3.getOfflineCacheKey());
        }
    }

    /**
     * A FormHost parent refreshes all of its activity streams; without one, a dynamic stream
     * reloads itself and a static one does nothing.
     */
    public void onBackRequested() {
        if (getParentFragment() instanceof FormHost) {
            ((FormHost)getParentFragment()).refreshActivityStreams();
        } else if (isDynamic()){
            loadDocument();
        }
    }
}
