/*
 * Builds two Dagger map multibindings for the chat UI. The first maps a control class to the
 * InlineControl implementation registered under it. The second maps a MessageType to the
 * ItemTransformer that handles that message type. Every method is an abstract @Binds, so Dagger
 * creates no module instance and aliases each concrete type, which must itself be injectable, to
 * the interface inside the map. Which map an entry joins is decided only by its key annotation and
 * return type, not by the region comments around it.
 */
package com.zennetec.nowchat.di

import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.ui.controls.LoadingIndicatorControl
import com.zennetec.nowchat.ui.controls.inline.AttachmentInlineControl
import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl
import com.zennetec.nowchat.ui.controls.inline.DynamicLoaderControl
import com.zennetec.nowchat.ui.controls.inline.EmptyInlineControl
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl
import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl
import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl
import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl
import com.zennetec.nowchat.ui.controls.inline.LlmTypingIndicatorControl
import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl
import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl
import com.zennetec.nowchat.ui.controls.inline.NewConversationButtonControl
import com.zennetec.nowchat.ui.controls.inline.SeparatorControl
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl
import com.zennetec.nowchat.ui.controls.inline.SystemActionMessageControl
import com.zennetec.nowchat.ui.controls.inline.TableOutputControl
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl
import com.zennetec.nowchat.ui.controls.inline.TopicsButtonControl
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl
import com.zennetec.nowchat.ui.controls.inline.UnreadDividerControl
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl
import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl
import com.zennetec.nowchat.ui.controls.inline.location.GeoMapCustomControl
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl
import com.zennetec.nowchat.ui.controls.inline.synthesized.NBAInlineControl
import com.zennetec.nowchat.ui.controls.inline.synthesized.SynthesizedResponseInlineControl
import com.zennetec.nowchat.ui.docqna.DocQnATransformer
import com.zennetec.nowchat.ui.docqna.DocQnaControl
import com.zennetec.nowchat.ui.viewmodeltransformers.BooleanTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.CustomTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.DateTimeTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.DynamicLoaderTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.FileUploadTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.HtmlTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.ImageOutputTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.LinkTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.ListPickerTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiLinkTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiPartTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputCardTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputTextTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.SeparatorTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.StreamingResponseTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemActionMessageTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemErrorTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.TableOutputTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.TopicPickerTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.UnfurlingCardTransformer
import com.zennetec.nowchat.ui.webSearch.WebSearchControl
import com.zennetec.nowchat.ui.webSearch.WebSearchTransformer
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class InlineControlModule {

    // region inline controls map
    @Binds
    @IntoMap
    @InlineUIControlModuleKey(SystemActionMessageControl::class)
    abstract fun bindSystemActionMessageControl(
        systemActionMessageControl: SystemActionMessageControl
    ): InlineControl

    /**
     * Keys are class literals, so each control class can appear at most once; binding a second
     * implementation under a key already used here makes Dagger fail at compile time with a
     * duplicate map key error.
     */
    @Binds
    @IntoMap
    @InlineUIControlModuleKey(ServerMessageInlineControl::class)
    abstract fun bindServerMessageInlineControl(
        serverMessageInlineControl: ServerMessageInlineControl
    ): InlineControl

    /**
     * Callers see only the InlineControl interface, but the entry under the
     * ClientMessageInlineControl key is the concrete instance Dagger built for that class.
     */
    @Binds
    @IntoMap
    @InlineUIControlModuleKey(ClientMessageInlineControl::class)
    abstract fun bindClientMessageInlineControl(
        clientMessageInlineControl: ClientMessageInlineControl
    ): InlineControl

    /**
     * Dagger ignores parameter names and uses only the parameter type; the LLM binding below
     * reuses this parameter name but aliases a different class.
     */
    @Binds
    @IntoMap
    @InlineUIControlModuleKey(TypingIndicatorControl::class)
    abstract fun bindTypingIndicatorInlineControl(
        typingIndicatorControl: TypingIndicatorControl
    ): InlineControl

    /**
     * Has its own class key, so both typing indicators sit in the map side by side and the key
     * used for lookup decides which one is returned.
     */
    @Binds
    @IntoMap
    @InlineUIControlModuleKey(LlmTypingIndicatorControl::class)
    abstract fun bindLlmTypingIndicatorInlineControl(
        typingIndicatorControl: LlmTypingIndicatorControl
    ): InlineControl

    @Binds
    @IntoMap
    @InlineUIControlModuleKey(LoadingIndicatorControl::class)
    abstract fun bindLoadingIndicatorInlineControl(
        loadingIndicatorControl: LoadingIndicatorControl
    ): InlineControl

    @Binds
    @IntoMap
    @InlineUIControlModuleKey(UnreadDividerControl::class)
    abstract fun bindUnreadDividerInlineControl(
        unreadDividerInlineControl: UnreadDividerControl
    ): InlineControl

    /**
     * The method name says divider, but the key and bound type are SeparatorControl; renaming the
     * method would not change the map.
     */
    @Binds
    @IntoMap
    @InlineUIControlModuleKey(SeparatorControl::class)
    abstract fun bindDividerInlineControl(
        dividerInlineControl: SeparatorControl
    ): InlineControl

    /**
     * Gets a normal entry keyed by EmptyInlineControl, even though its parameter name refers to a
     * divider.
     */
    @Binds
    @IntoMap
    @InlineUIControlModuleKey(EmptyInlineControl::class)
    abstract fun bindEmptyInlineControl(
        dividerInlineControl: EmptyInlineControl
    ): InlineControl

    /**
     * OutputCardControl and the carousel below are separate keys; a lookup by one never returns
     * the other.
     */
    @Binds
    @IntoMap
    @InlineUIControlModuleKey(OutputCardControl::class)
    abstract fun bindOutputCardInlineControl(
        outputCardControl: OutputCardControl
    ): InlineControl

    @Binds
    @IntoMap
    @InlineUIControlModuleKey(CardCarouselInlineControl::class)
    abstract fun bindCardCarouselInlineControl(
        cardCarouselInlineControl: CardCarouselInlineControl
    ): InlineControl

    @Binds
    @IntoMap
    @InlineUIControlModuleKey(AttachmentInlineControl::class)
    abstract fun bindAttachmentInlineControl(
        attachmentInlineControl: AttachmentInlineControl
    ): InlineControl

    @Binds
    @IntoMap
    @InlineUIControlModuleKey(LinkInlineControl::class)
    abstract fun bindLinkInlineControl(
        linkInlineControl: LinkInlineControl
    ): InlineControl

    @Binds
    @IntoMap
    @InlineUIControlModuleKey(MultiLinkInlineControl::class)
    abstract fun bindMultiLinkInlineControl(
        linkInlineControl: MultiLinkInlineControl
    ): InlineControl

    @Binds
    @IntoMap
    @InlineUIControlModuleKey(MoreMultipartInlineControl::class)
    abstract fun bindMoreMultipartInlineControl(
        moreMultipartInlineControl: MoreMultipartInlineControl
    ): InlineControl

    @Binds
    @IntoMap
    @InlineUIControlModuleKey(OutputHtmlInlineControl::class)
    abstract fun bindOutputHtmlInlineControl(
        outputHtmlInlineControl: OutputHtmlInlineControl
    ): InlineControl

    @Binds
    @IntoMap
    @InlineUIControlModuleKey(OutputHtmlInlineCardControl::class)
    abstract fun bindOutputHtmlInlineCardControl(
        outputHtmlInlineControl: OutputHtmlInlineCardControl
    ): InlineControl

    @Binds
    @IntoMap
    @InlineUIControlModuleKey(ImageResponseControl::class)
    abstract fun bindImageResponseControl(
        imageResponseControl: ImageResponseControl
    ): InlineControl

    /**
     * The method name mentions image input, but the entry is keyed by and bound to
     * FileUploadControl.
     */
    @Binds
    @IntoMap
    @InlineUIControlModuleKey(FileUploadControl::class)
    abstract fun bindImageInputControl(
        fileUploadControl: FileUploadControl
    ): InlineControl

    @Binds
    @IntoMap
    @InlineUIControlModuleKey(ImageOutputControl::class)
    abstract fun bindImageOutputControl(
        imageOutputControl: ImageOutputControl
    ): InlineControl

    @Binds
    @IntoMap
    @InlineUIControlModuleKey(TableOutputControl::class)
    abstract fun bindTableOutputControl(
        tableOutputControl: TableOutputControl
    ): InlineControl

    @Binds
    @IntoMap
    @InlineUIControlModuleKey(NewConversationButtonControl::class)
    abstract fun bindNewConversationButtonControl(
        newConversationButtonControl: NewConversationButtonControl
    ): InlineControl

    @Binds
    @IntoMap
    @InlineUIControlModuleKey(TopicsButtonControl::class)
    abstract fun bindPromotedTopicsButtonControl(
        promotedTopicsButtonControl: TopicsButtonControl
    ): InlineControl

    /**
     * The date-time, date and time picker controls each get a distinct key here, while on the
     * transformer side all three message types share one transformer class.
     */
    @Binds
    @IntoMap
    @InlineUIControlModuleKey(DateTimePickerControl::class)
    abstract fun bindDateTimePickerControl(
        dateTimePickerControl: DateTimePickerControl
    ): InlineControl

    @Binds
    @IntoMap
    @InlineUIControlModuleKey(DatePickerControl::class)
    abstract fun bindDatePickerControl(
        dateTPickerControl: DatePickerControl
    ): InlineControl

    /**
     * Last entry before the endregion marker, but more control entries follow further down; the
     * markers only group source text.
     */
    @Binds
    @IntoMap
    @InlineUIControlModuleKey(TimePickerControl::class)
    abstract fun bindTimePickerControl(
        timePickerControl: TimePickerControl
    ): InlineControl
    // endregion

    // region view model transformer map

    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.INPUT_TEXT_CONTROL_MESSAGE)
    abstract fun bindTextInput(
        textInputTransformer: TextInputTransformer
    ): ItemTransformer


    /**
     * From here the key is a MessageType value rather than a class, building a second map from
     * message type to ItemTransformer. A type with no entry gives null from Map.get, and repeating
     * a MessageType key is a compile-time duplicate-key error.
     */
    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.STREAMING_MESSAGE)
    abstract fun bindStreamingResponseMessage(
        outputText: StreamingResponseTransformer
    ): ItemTransformer

    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.SEPARATOR)
    abstract fun bindSeparatorActionMessage(
        transformer: SeparatorTransformer
    ): ItemTransformer

    /**
     * Each message type needs exactly one entry; here MULTI_PART_CONTROL_MESSAGE resolves to
     * MultiPartTransformer.
     */
    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.MULTI_PART_CONTROL_MESSAGE)
    abstract fun bindMultiPart(
        multiPart: MultiPartTransformer
    ): ItemTransformer

    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.OUTPUT_TEXT_CONTROL_MESSAGE)
    abstract fun bindOutputTextControl(
        outputText: OutputTextTransformer
    ): ItemTransformer

    /**
     * Unfurling card output messages are keyed separately from OUTPUT_CARD_CONTROL_MESSAGE further
     * down, so each kind reaches its own transformer.
     */
    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE)
    abstract fun bindOutputUnfurlingCard(
        unfurlingOutput: UnfurlingCardTransformer
    ): ItemTransformer

    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.LINK_CONTROL_MESSAGE)
    abstract fun bindLink(
        link: LinkTransformer
    ): ItemTransformer

    /**
     * The key is GROUPED_PARTS_OUTPUT_CONTROL_MESSAGE, not a link type, so messages of that type
     * are handled by MultiLinkTransformer.
     */
    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.GROUPED_PARTS_OUTPUT_CONTROL_MESSAGE)
    abstract fun bindMultiLink(
        link: MultiLinkTransformer
    ): ItemTransformer

    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.OUTPUT_HTML_CONTROL_MESSAGE)
    abstract fun bindHtml(
        html: HtmlTransformer
    ): ItemTransformer

    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.IMAGE_OUTPUT_CONTROL_MESSAGE)
    abstract fun bindImageOutput(
        imageOutput: ImageOutputTransformer
    ): ItemTransformer

    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.FILE_UPLOAD_CONTROL_MESSAGE)
    abstract fun bindFileUpload(
        fileUpload: FileUploadTransformer
    ): ItemTransformer

    /**
     * MessageType.SYSTEM is matched here by exact enum value; other system-related types such as
     * SYSTEM_ERROR_CONTROL_MESSAGE need and have their own entries.
     */
    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.SYSTEM)
    abstract fun bindSystemActionMessage(
        transformer: SystemActionMessageTransformer
    ): ItemTransformer

    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.LIST_PICKER_CONTROL_MESSAGE)
    abstract fun bindSingleListPicker(
        singleListPicker: ListPickerTransformer
    ): ItemTransformer

    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.OUTPUT_CARD_CONTROL_MESSAGE)
    abstract fun bindOutputCardControl(
        transformer: OutputCardTransformer
    ): ItemTransformer

    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.OUTPUT_TABLE_CONTROL_MESSAGE)
    abstract fun bindOutputTableControl(
        transformer: TableOutputTransformer
    ): ItemTransformer

    /**
     * CUSTOM_CONTROL_MESSAGE messages all go through this one transformer, whatever custom content
     * they carry.
     */
    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.CUSTOM_CONTROL_MESSAGE)
    abstract fun bindCustomTransformer(
        customTransformer: CustomTransformer
    ): ItemTransformer

    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.TOPIC_PICKER_MESSAGE)
    abstract fun bindTopicPicker(
        topicPickerTransformer: TopicPickerTransformer
    ): ItemTransformer

    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.SYSTEM_ERROR_CONTROL_MESSAGE)
    abstract fun bindSystemError(
        systemError: SystemErrorTransformer
    ): ItemTransformer

    /**
     * START_DOCUMENT_QNA and END_DOCUMENT_QNA each get their own entry pointing at
     * DocQnATransformer; whether the two entries share one instance depends on how that class is
     * scoped.
     */
    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.START_DOCUMENT_QNA)
    abstract fun bindStartDocQnATransformer(
        transformer: DocQnATransformer
    ): ItemTransformer

    /**
     * A second key for the same class; deleting either method removes only that one message type
     * from the map.
     */
    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.END_DOCUMENT_QNA)
    abstract fun bindStopDocQnATransformer(
        transformer: DocQnATransformer
    ): ItemTransformer

    /**
     * Web search follows the same two-key pattern as document QnA, with START_WEB_SEARCH and
     * END_WEB_SEARCH both resolving to WebSearchTransformer.
     */
    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.START_WEB_SEARCH)
    abstract fun bindStartWebSearchTransformer(
        transformer: WebSearchTransformer
    ): ItemTransformer

    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.END_WEB_SEARCH)
    abstract fun bindStopWebSearchTransformer(
        transformer: WebSearchTransformer
    ): ItemTransformer

    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.BOOLEAN_CONTROL_MESSAGE)
    abstract fun bindBooleanTransformer(
        booleanTransformer: BooleanTransformer
    ): ItemTransformer

    /**
     * DateTimeTransformer serves three keys: this one, TIME_PICKER_CONTROL_MESSAGE and
     * DATE_PICKER_CONTROL_MESSAGE.
     */
    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE)
    abstract fun bindDateTimePicker(
        dateTime: DateTimeTransformer
    ): ItemTransformer

    /**
     * Because the same class handles all three picker message types, any change to
     * DateTimeTransformer affects every one of them at once.
     */
    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.TIME_PICKER_CONTROL_MESSAGE)
    abstract fun bindTimePicker(
        dateTime: DateTimeTransformer
    ): ItemTransformer

    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.DATE_PICKER_CONTROL_MESSAGE)
    abstract fun bindDatePicker(
        dateTime: DateTimeTransformer
    ): ItemTransformer

    /**
     * Sits inside the transformer region but returns InlineControl with a class key, so it joins
     * the control map.
     */
    @Binds
    @IntoMap
    @InlineUIControlModuleKey(DynamicLoaderControl::class)
    abstract fun bindDynamicLoaderControl(
        imageOutputControl: DynamicLoaderControl
    ): InlineControl

    /**
     * The transformer for DYNAMIC_LOADER_CONTROL_MESSAGE is registered here, next to the
     * DynamicLoaderControl entry above it in the control map.
     */
    @Binds
    @IntoMap
    @InlineViewModelTransformerKey(MessageType.DYNAMIC_LOADER_CONTROL_MESSAGE)
    abstract fun bindDynamicLoaderTransformer(
        dynamicLoader: DynamicLoaderTransformer
    ): ItemTransformer

    /**
     * GeoMapCustomControl and GeolocationCustomControl use their own class keys, so they are two
     * distinct entries in the control map.
     */
    @Binds
    @IntoMap
    @InlineUIControlModuleKey(GeoMapCustomControl::class)
    abstract fun bindGeoMapCustomControl(
        geoMapCustomControl: GeoMapCustomControl
    ): InlineControl

    @Binds
    @IntoMap
    @InlineUIControlModuleKey(GeolocationCustomControl::class)
    abstract fun bindGeolocationCustomControl(
        geolocationCustomControl: GeolocationCustomControl
    ): InlineControl

    /**
     * This is the control-map side of web search, keyed by class; the START_WEB_SEARCH and
     * END_WEB_SEARCH entries above are in the transformer map.
     */
    @Binds
    @IntoMap
    @InlineUIControlModuleKey(WebSearchControl::class)
    abstract fun bindWebSearchControl(
        dividerInlineControl: WebSearchControl
    ): InlineControl

    /**
     * Like web search, document QnA has both a class-keyed control entry here and two
     * MessageType-keyed transformer entries above.
     */
    @Binds
    @IntoMap
    @InlineUIControlModuleKey(DocQnaControl::class)
    abstract fun bindDocQnaModeInlineControl(
        dividerInlineControl: DocQnaControl
    ): InlineControl

    /**
     * WaitingForAgentControl is keyed only by its class; no transformer binding in this module is
     * tied to it.
     */
    @Binds
    @IntoMap
    @InlineUIControlModuleKey(WaitingForAgentControl::class)
    abstract fun bindWaitingForAgentInlineControl(
        waitingForAgentControl: WaitingForAgentControl
    ): InlineControl

    /**
     * The region ends after this entry, but the bindings that follow still contribute to the same
     * control map.
     */
    @Binds
    @IntoMap
    @InlineUIControlModuleKey(SkipQuestionButtonControl::class)
    abstract fun bindSkipQuestionButtonControl(
        skipQuestionButtonControl: SkipQuestionButtonControl
    ): InlineControl
    // endregion

    @Binds
    @IntoMap
    @InlineUIControlModuleKey(PictureCarouselInlineControl::class)
    abstract fun bindPictureCarouselInlineControl(
        pictureCarouselInlineControl: PictureCarouselInlineControl
    ): InlineControl

    /**
     * The parameter name refers to an output card, but the bound type and key are
     * NBAInlineControl, so this entry does not clash with OutputCardControl.
     */
    @Binds
    @IntoMap
    @InlineUIControlModuleKey(NBAInlineControl::class)
    abstract fun bindNBAInlineControl(
        outputCardControl: NBAInlineControl
    ): InlineControl

    @Binds
    @IntoMap
    @InlineUIControlModuleKey(SynthesizedResponseInlineControl::class)
    abstract fun bindSynthesizedResponseControl(
        synthesizedResponseInlineControl: SynthesizedResponseInlineControl
    ): InlineControl

}
