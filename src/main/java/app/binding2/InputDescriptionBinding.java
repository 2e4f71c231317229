/*
 * Binds an attachment input screen to its data. The screen has a toolbar binding and a footer
 * binding included from other layouts, three source buttons, four dividers, a file preview area
 * and a rendered description. Each setter stores its value, raises one bit in dirtyFlags and asks
 * for a rebind; observed LiveData changes reach onFieldChange and raise bits the same way.
 * executeBindings takes and clears the flags, derives colors, visibility, alpha and tint only for
 * the branches whose masks hit a raised bit, then pushes the result into the views and the
 * included bindings. Clicks on the three source buttons go through onClick, which forwards the
 * current input name, title and read-only flag to the footer model.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.ui.views.NowImageView;
import com.zennetec.storage.FileStore;

import app.injection.attachment.AttachmentBindings;
import app.injection.attachment.AttachmentViewModel2;
import callback.BindingClickListener;
import app.parameter2.AttachmentView;
import app.parameter2.ParameterView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.model.ThemeColors;
import app.upload.TypeFilter;
import app.upload.UploadSource2;
import app.ui.util.ViewBindingHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class InputDescriptionBinding extends ParameterModalBaseBinding2 implements BindingClickListener.ClickListener {

  /**
   * Each listener wraps this object with a source id of 1, 2 or 3, which onClick switches on. They
   * are built once and attached only on a full rebind.
   */
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;

  private final LinearLayout rootContainer;

  /**
   * Bit map: 0x1 data, 0x2 and 0x8 changes on local fields 1 and 3, 0x4 loading, 0x10 attachments
   * map, 0x20 title, 0x40 storage, 0x80 action, 0x200 input, 0x400 header, 0x800 flag, 0x1000
   * footer, 0x2000 full rebind. Bits 0x4000 to 0x20000 are added inside executeBindings from
   * readOnly. Starting at -1 sets every bit, so the first pass runs every branch.
   */
  private long dirtyFlags = -1L;
  private static final IncludedLayouts includedLayouts;
  static {
    // There are 22 binding slots. The root view, slot 0, includes one layout whose binding goes to
    // slot 18, and the content layout, slot 1, includes one whose binding goes to slot 17.
    includedLayouts = new IncludedLayouts(22);
    includedLayouts.setIncludes(0, 
        new String[] {"item_input_action"},
        new int[] {18},
        new int[] {LayoutIds.item_input_action});
    includedLayouts.setIncludes(1, 
        new String[] {"item_input_action_icon"},
        new int[] {17},
        new int[] {LayoutIds.item_input_action_icon});
  }
  private static final SparseIntArray viewIdMap;
  static {
    // These views carry no expressions and are found by id, so they fill slots 19 to 21.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.header_layout, 19);
    viewIdMap.put(ViewIds.content_frame, 20);
    viewIdMap.put(ViewIds.container_layout, 21);
  }
  private final ConstraintLayout contentLayout;
  private final ParameterInputDescriptionView descriptionView;

  public InputDescriptionBinding(DataBindingComponent bindingComponent0, View root) {
    // mapBindings walks the view tree once and fills the 22-slot array described above. The
    // private constructor then casts each slot to its view or binding type.
    this(bindingComponent0, root, ViewDataBinding.mapBindings(bindingComponent0, root, 22, includedLayouts, viewIdMap));
  }

  private InputDescriptionBinding(DataBindingComponent bindingComponent0, View root, Object[] bindings)  {
    // The 5 is the number of local observable fields; their ids 0 to 4 are the cases in
    // onFieldChange.
    super(bindingComponent0, root, 5
        , (ItemInputActionBinding) bindings[17]
        , (ConstraintLayout) bindings[21]
        , (ConstraintLayout) bindings[19]
        , (View) bindings[11]
        , (View) bindings[6]
        , (View) bindings[8]
        , (View) bindings[9]
        , (ConstraintLayout) bindings[12]
        , (FrameLayout) bindings[20]
        , (ParameterCardBinding) bindings[18]
        , (AppCompatImageView) bindings[5]
        , (NowImageView) bindings[16]
        , (AppCompatImageView) bindings[10]
        , (NowImageView) bindings[13]
        , (AppCompatImageView) bindings[7]
        , (ImageView) bindings[2]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[3]
        );
    // setContainedBinding links the included binding to this one, so its rebind requests are
    // forwarded here.
    setContainedBinding(this.toolbar);
    // Clearing each tag removes the marker mapBindings used to find the view, so it is not read as
    // a binding tag again.
    this.closeButton.setTag(null);
    this.clearButton.setTag(null);
    this.buttonContainer.setTag(null);
    this.dividerTop.setTag(null);
    this.dividerBottom.setTag(null);
    this.dividerStart.setTag(null);
    this.dividerEnd.setTag(null);
    setContainedBinding(this.footerBody);
    // descriptionView, rootContainer and contentLayout are held only by this class; every other
    // view comes from the base class.
    this.descriptionView = (ParameterInputDescriptionView) bindings[4];
    this.descriptionView.setTag(null);
    this.helpButton.setTag(null);
    this.hintView.setTag(null);
    this.iconImage.setTag(null);
    this.labelView.setTag(null);
    this.previewImage.setTag(null);
    this.rootContainer = (LinearLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.thumbnail.setTag(null);
    this.valueView.setTag(null);
    // setRootTag stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    mCallback3 = new BindingClickListener(this, 3);
    // Schedules the first bind with every branch dirty, after all views and callbacks exist.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8192 is 0x2000, and every mask in executeBindings includes it, so the next pass
        // recomputes and reapplies everything. The included bindings keep their own flags, so they
        // are invalidated separately.
        dirtyFlags = 8192;
    }
    toolbar.invalidateAll();
    footerBody.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are checked first, then each included binding. A pending change anywhere counts.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (footerBody.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // The ids map each variable to its setter. An unknown id leaves the binding untouched and
    // returns false, so the caller can tell that the variable is not part of this layout.
    boolean variableSet = true;
    switch(variableId) {
      case 57 :
        setTitle((String) variable);
        break;
      case 189 :
        setData((LiveData<ThemeColors>) variable);
        break;
      case 53 :
        setStorage((FileStore) variable);
        break;
      case 71 :
        setLoading((LiveData<Boolean>) variable);
        break;
      case 204 :
        setActionState((AttachmentViewModel2) variable);
        break;
      case 16 :
        setSourceType((UploadSource2) variable);
        break;
      case 60 :
        setInput((Input) variable);
        break;
      case 1 :
        setHeaderModel((ParameterView) variable);
        break;
      case 91 :
        setFlag((Boolean) variable);
        break;
      case 12 :
        setFooterModel((AttachmentView) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passing the owner down lets the included bindings observe their LiveData under the same
    // lifecycle as this one.
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    footerBody.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setHeaderModel(ParameterView header) {
    this.header = header;
    synchronized(this) {
        // Every setter here follows the same order: store the field, raise its bit under the lock,
        // notify the property id, then request one batched rebind.
        dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setStorage(FileStore storage) {
    this.storage = storage;
    synchronized(this) {
        dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }
  @Override
  public void setFooterModel(AttachmentView footer) {
    this.footer = footer;
    synchronized(this) {
        dirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized(this) {
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }
  @Override
  public void setInput(Input input) {
    this.input = input;
    synchronized(this) {
        dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  @Override
  public void setActionState(AttachmentViewModel2 action) {
    this.action = action;
    synchronized(this) {
        dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(204);
    super.requestRebind();
  }
  @Override
  public void setLoading(LiveData<Boolean> loading) {
    // Registering the LiveData as local field 2 makes later value changes arrive through
    // onFieldChange and raise 0x4 again. Passing a different LiveData replaces the previous
    // observation.
    updateLiveDataRegistration(2, loading);
    this.loadingState = loading;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }
  @Override
  public void setFlag(Boolean flag) {
    this.flag = flag;
    synchronized(this) {
        dirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }
  public void setSourceType(UploadSource2 sourceType) {
    // This only stores the value. No bit is raised and no rebind is requested.
    this.detail = sourceType;
  }
  @Override
  public void setData(LiveData<ThemeColors> data) {
    updateLiveDataRegistration(0, data);
    this.data = data;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given at registration: 0 data, 2 loading, 4 attachments; 1 and 3 go
    // to the handlers for the included binding types. Returning true tells the framework a rebind
    // is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeData((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onChangeHeader((ParameterCardBinding) object, fieldId);
      case 2 :
        return onChangeLoadingState((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeFooter((ItemInputActionBinding) object, fieldId);
      case 4 :
        return onChangeAction((LiveData<Map<String, List<AttachedFile>>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(LiveData<ThemeColors> Object, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeHeader(ParameterCardBinding Model, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeLoadingState(LiveData<Boolean> Boolean, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeFooter(ItemInputActionBinding Model, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeAction(LiveData<Map<String, List<AttachedFile>>> ViewModel, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        String javaLangStringTitleGet = title;
        Input inputRef = input;
        AttachmentView footerBindingBean = footer;
        if (((footerBindingBean) != (null)) && ((inputRef) != (null))) {
                footerBindingBean.showAttachmentPicker(inputRef.getName(), javaLangStringTitleGet, inputRef.getReadOnly());
        }
        break;
      }
      case 2: {
        String javaLangStringTitleGet = title;
        Input inputRef = input;
        AttachmentView footerBindingBean = footer;
        if (((footerBindingBean) != (null)) && ((inputRef) != (null))) {
                footerBindingBean.showAttachmentField(inputRef.getName(), javaLangStringTitleGet, inputRef.getReadOnly());
        }
        break;
      }
      case 3: {
        String javaLangStringTitleGet = title;
        Input inputRef = input;
        AttachmentView footerBindingBean = footer;
        if (((footerBindingBean) != (null)) && ((inputRef) != (null))) {
                footerBindingBean.showAttachmentList(inputRef.getName(), javaLangStringTitleGet, inputRef.getReadOnly());
        }
      }
      break;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are taken and reset under the lock, so a setter that runs during this pass marks
    // the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    LiveData<ThemeColors> data = this.data;
    FileStore storage = this.storage;
    LiveData<Boolean> loadingState = this.loadingState;
    AttachmentViewModel2 action = this.action;
    Input input = this.input;
    ParameterView header = this.header;
    Boolean flag = this.flag;
    int tintColor = 0;
    int dividerColor;
    int topDividerColor;
    ThemeColors theme;
    int labelTextColor;
    int textColor;
    // 0x2291 covers data, attachments, action, input and full rebind, which is every consumer of
    // theme, including bindParameterButton. Colors are read only when data changed (0x2001).
    // Otherwise they stay 0, and the color block that uses the same mask is skipped.
    if ((dirtyFlags & 0x2291L) != 0) {
        if (data != null) {
            theme = data.getValue();
        } else {
            theme = null;
        }
        if ((dirtyFlags & 0x2001L) != 0 && theme != null) {
            labelTextColor = theme.getThemeColorLowerAltC();
            textColor = theme.getNegativeButtonTextColor();
            dividerColor = theme.getThemeColorLowerAltV();
            topDividerColor = theme.getThemeColorLowerC();
        } else {
            labelTextColor = 0;
            textColor = 0;
            dividerColor = 0;
            topDividerColor = 0;
        }
    } else {
        labelTextColor = 0;
        textColor = 0;
        dividerColor = 0;
        topDividerColor = 0;
        theme = null;
    }
    if ((dirtyFlags & 0x2004L) != 0 && loadingState != null) {
        Boolean loading = loadingState.getValue();
    }
    float alpha = 0.0f;
    boolean readOnly;
    Set<String> allowedTypes;
    boolean mandatory;
    String inputName;
    String description;
    String displayLabel;
    String descriptionRenderType;
    boolean hasFiles;
    List<AttachedFile> files;
    // 0x22d1 also includes storage.
    if ((dirtyFlags & 0x22d1L) != 0) {
        LiveData<Map<String, List<AttachedFile>>> attachments;
        if (action != null) {
            attachments = action.getAttachments();
        } else {
            attachments = null;
        }
        // The attachments LiveData is registered again as local field 4 on each pass through this
        // branch, so a new action or LiveData moves the observation; a null drops it.
        updateLiveDataRegistration(4, attachments);
        if (input != null) {
            inputName = input.getName();
        } else {
            inputName = null;
        }
        Map<String, List<AttachedFile>> attachmentMap;
        if (attachments != null) {
            attachmentMap = attachments.getValue();
        } else {
            attachmentMap = null;
        }
        if (attachmentMap != null) {
            // Files are looked up by input name. A null map or a missing key gives null files.
            files = attachmentMap.get(inputName);
        } else {
            files = null;
        }
        // hasFiles is true only for a list with at least one entry. For example, 2 files gives
        // true, while an empty or null list gives false.
        hasFiles = (dirtyFlags & 0x2290L) != 0 && (files != null ? files.size() : 0) > 0;
        if ((dirtyFlags & 0x2200L) != 0) {
            Attributes attributes;
            if (input != null) {
                attributes = input.getAttributes();
                description = input.getDescription();
                displayLabel = input.getDisplayLabel();
                mandatory = input.getMandatory();
            } else {
                mandatory = false;
                attributes = null;
                description = null;
                displayLabel = null;
            }
            TypeFilter sourcesVisibility;
            if (attributes != null) {
                sourcesVisibility = attributes.getAttachmentSourcesVisibility();
                descriptionRenderType = attributes.getDescriptionRenderType();
            } else {
                descriptionRenderType = null;
                sourcesVisibility = null;
            }
            if (sourcesVisibility != null) {
                allowedTypes = sourcesVisibility.getAllowedTypes();
            } else {
                allowedTypes = null;
            }
        } else {
            mandatory = false;
            descriptionRenderType = null;
            description = null;
            displayLabel = null;
            allowedTypes = null;
        }
        // readOnly picks a tint bit: true raises 0x8000 (read-only icon color), false raises
        // 0x4000 (positive button text color). For example, with only input changed and readOnly
        // true, the flags become 0x200|0x8000|0x20000, alpha is 0.25 and tint is
        // getReadOnlyIconColor().
        long readOnlyDirty = dirtyFlags & 0x2201L;
        if (readOnlyDirty != 0) {
            if (input != null) {
                readOnly = input.getReadOnly();
            } else {
                readOnly = false;
            }
            if (readOnlyDirty != 0) {
                if (readOnly) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x2200L) != 0) {
                dirtyFlags |= readOnly ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x2200L) != 0) {
                // Read-only buttons are drawn at a quarter opacity and editable ones fully opaque.
                // The value is applied only in the input block.
                alpha = readOnly ? 0.25f : 1.0f;
            }
        } else {
            readOnly = false;
        }
    } else {
        hasFiles = false;
        readOnly = false;
        descriptionRenderType = null;
        allowedTypes = null;
        files = null;
        description = null;
        displayLabel = null;
        inputName = null;
        alpha = 0.0f;
        mandatory = false;
    }
    // The three source type strings are fetched only when the input block will use them.
    long inputDirty = dirtyFlags & 0x2200L;
    String filesType;
    String cameraType;
    String galleryType;
    if (inputDirty != 0) {
        cameraType = UploadSource2.CAMERA.getType();
        filesType = UploadSource2.FILES.getType();
        galleryType = UploadSource2.GALLERY.getType();
    } else {
        filesType = null;
        cameraType = null;
        galleryType = null;
    }
    long headerDirty = dirtyFlags & 0x2400L;
    long flagDirty = dirtyFlags & 0x2800L;
    // A tint is taken only when its bit is set and a theme exists; otherwise it is 0. Because an
    // input change also reads theme (0x2291 includes 0x200), the tint uses the current theme even
    // when data did not change.
    int readOnlyTint = (dirtyFlags & 0x8000L) != 0 && theme != null ? theme.getReadOnlyIconColor() : 0;
    int editableTint = (dirtyFlags & 0x4000L) != 0 && theme != null ? theme.getPositiveButtonTextColor() : 0;
    long tintDirty = dirtyFlags & 0x2201L;
    if (tintDirty != 0) {
        if (readOnly) {
            tintColor = readOnlyTint;
        } else {
            tintColor = editableTint;
        }
    }
    if (headerDirty != 0) {
        this.toolbar.setParameterView(header);
        this.footerBody.setValue(header);
    }
    if (inputDirty != 0) {
        this.toolbar.setInput(input);
        // Each divider gets the two source types on either side of it. Each button gets its own
        // type, checked against allowedTypes: camera for closeButton, files for clearButton and
        // gallery for helpButton.
        AttachmentBindings.setDividerVisibility(this.dividerBottom, galleryType, cameraType, allowedTypes);
        AttachmentBindings.setDividerVisibility(this.dividerStart, filesType, galleryType, allowedTypes);
        AttachmentBindings.setDividerVisibility(this.dividerEnd, filesType, cameraType, allowedTypes);
        this.footerBody.setInput(input);
        AttachmentBindings.bindSourceVisibility(this.closeButton, cameraType, allowedTypes);
        AttachmentBindings.bindSourceVisibility(this.clearButton, filesType, allowedTypes);
        AttachmentBindings.bindSourceVisibility(this.helpButton, galleryType, allowedTypes);
        ViewBindingHelper.setShown(this.iconImage, mandatory);
        this.descriptionView.setInputDescContent(description);
        this.descriptionView.setInputDescStyle(descriptionRenderType);
        TextViewBindingAdapter.setText(this.valueView, displayLabel);
        // View.setAlpha needs API 11 and ImageView.setImageTintList needs API 21, hence the
        // version checks.
        if (getBuildSdkInt() >= 11) {
            this.closeButton.setAlpha(alpha);
            this.clearButton.setAlpha(alpha);
            this.helpButton.setAlpha(alpha);
        }
    }
    // The loading LiveData itself is passed on, so the included bindings can observe it.
    if ((dirtyFlags & 0x2004L) != 0) {
        this.toolbar.setEnabled(loadingState);
        this.footerBody.setEnabled(loadingState);
    }
    if (flagDirty != 0) {
        this.toolbar.setFlag(flag);
    }
    if ((dirtyFlags & 0x2001L) != 0) {
        this.toolbar.setTheme(data);
        // The top divider uses its own color, and the other three share dividerColor. Each color
        // is converted to a drawable for the background.
        ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(topDividerColor));
        ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(dividerColor));
        ViewBindingAdapter.setBackground(this.dividerStart, Converters.convertColorToDrawable(dividerColor));
        ViewBindingAdapter.setBackground(this.dividerEnd, Converters.convertColorToDrawable(dividerColor));
        this.footerBody.setStatus(data);
        this.labelView.setTextColor(labelTextColor);
        this.hintView.setTextColor(textColor);
        this.valueView.setTextColor(textColor);
    }
    // 0x2290 leaves out data and storage, because the file count and the label and size texts
    // depend only on files.
    if ((dirtyFlags & 0x2290L) != 0) {
        ViewBindingHelper.setShown(this.dividerTop, hasFiles);
        ViewBindingHelper.setShown(this.buttonContainer, hasFiles);
        AttachmentBindings.bindFileAttachedText(this.labelView, files);
        AttachmentBindings.bindFileSizeText(this.hintView, files);
    }
    // 0x22d0 adds storage, because the file buttons and thumbnail list use it along with files.
    if ((dirtyFlags & 0x22d0L) != 0) {
        AttachmentBindings.bindInputFiles(this.buttonContainer, action, files, input, storage);
        AttachmentBindings.bindFileList(this.thumbnail, files, storage);
    }
    // The callback objects never change, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x2000L) != 0) {
        this.closeButton.setOnClickListener(this.mCallback1);
        this.clearButton.setOnClickListener(this.mCallback3);
        this.helpButton.setOnClickListener(this.mCallback2);
    }
    if (tintDirty != 0 && getBuildSdkInt() >= 21) {
        this.closeButton.setImageTintList(Converters.convertColorToColorStateList(tintColor));
        this.clearButton.setImageTintList(Converters.convertColorToColorStateList(tintColor));
        this.helpButton.setImageTintList(Converters.convertColorToColorStateList(tintColor));
    }
    // The preview button needs both theme and files, so it uses the same mask as the theme lookup.
    if ((dirtyFlags & 0x2291L) != 0) {
        AttachmentBindings.bindParameterButton(this.previewImage, action, files, inputName, theme);
    }
    // The included bindings run their pending updates now, so their changes land in the same pass
    // as this one.
    executeBindingsOn(this.toolbar);
    executeBindingsOn(this.footerBody);
  }
}
