/*
 * Persists a single StartSessionInformation record in the StartSessionInformation table and loads
 * it back, flattening its nested settings, support queue, branding and contextual-action objects
 * into 85 columns. Writes go through three statement adapters built once in init: an insert that
 * replaces on conflict, plus an update and a delete that both match on the singleton column. Each
 * write runs through performBlocking inside a transaction. get and getFlowable run the same
 * single-row query and rebuild every nested object, turning a group of columns that are all NULL
 * back into a null object. getFlowable re-runs the query whenever Room sees the table change.
 */
package com.zennetec.nowchat.repo

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.zennetec.nowchat.network.BrandingProperties
import com.zennetec.nowchat.network.BrandingSettingsContainer
import com.zennetec.nowchat.network.ContactMenuSettings
import com.zennetec.nowchat.network.ContactMenuSettingsItem
import com.zennetec.nowchat.network.ContactSettings
import com.zennetec.nowchat.network.ContactSettingsField
import com.zennetec.nowchat.network.ContextualActionControl
import com.zennetec.nowchat.network.InitialConversationState
import com.zennetec.nowchat.network.ModelType
import com.zennetec.nowchat.network.SessionSettings
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.network.SupportQueue
import com.zennetec.nowchat.network.UiMetadata
import com.zennetec.nowchat.network.VirtualAgentProfile

import io.reactivex.rxjava3.core.Flowable

import kotlin.reflect.KClass

/**
 * Implements SessionInformationDao over the RoomDatabase passed in. Every public method except
 * getFlowable does its work on the calling thread and returns only when its statement has
 * finished. The Suppress annotation only hides unchecked-cast and deprecation warnings and has no
 * effect at run time.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class SessionInformationDao_Impl(
  private val __db: RoomDatabase,
) : SessionInformationDao() {
  /**
   * One Converters instance serves both bind methods and both readers. It turns docQnAEnabled and
   * webSearchEnabled into text and back, packs the contact menu list into one text column and
   * unpacks it, and turns UiMetadata into text and back. The instance is created here rather than
   * supplied by the database, so requiredConverters in the companion stays empty. Any change to
   * the text it writes must still be readable by its own parse methods, or rows already stored
   * stop loading.
   */
  private val converters: Converters = Converters()

  /**
   * Insert adapter shared by both insert overloads and insertList. Its INSERT OR REPLACE means
   * that when a new row breaks a uniqueness constraint of the table, SQLite deletes the
   * conflicting row and writes the new one instead of raising an error. Repeated inserts of a
   * record with the same key therefore overwrite rather than fail.
   */
  private val __insertAdapterOfStartSessionInformation: EntityInsertAdapter<StartSessionInformation>

  /**
   * Delete adapter used by delete(). It binds only the singleton value, so every other field of
   * the entity passed in is ignored. Even a stale or partly filled copy of the record removes the
   * current row that has the same singleton.
   */
  private val __deleteAdapterOfStartSessionInformation: EntityDeleteOrUpdateAdapter<StartSessionInformation>

  /**
   * Update adapter used by update(). It rewrites all 85 columns of the row whose singleton
   * matches, so a field that is null in the entity is stored as NULL rather than keeping the old
   * value. An entity whose singleton has no row changes nothing.
   */
  private val __updateAdapterOfStartSessionInformation: EntityDeleteOrUpdateAdapter<StartSessionInformation>
  /**
   * Builds the three adapters once per DAO instance. Each adapter holds only its SQL text and a
   * bind function. The statement itself is prepared on whichever connection performBlocking passes
   * to the insert, handle or handleMultiple call, so the adapters keep no connection between
   * calls.
   */
  init {
    // The bind function below walks the entity tree in a fixed order, and that order, not any
    // property name, is what ties each value to its column in the SQL text.
    this.__insertAdapterOfStartSessionInformation = object : EntityInsertAdapter<StartSessionInformation>() {
      // The column list and its 85 placeholders must stay in the same order as the bind calls
      // below: placeholder n receives whatever is bound at index n. Adding a column in the middle
      // shifts every later index here and in the update adapter, which repeats the same list. The
      // readers find columns by name, so they do not depend on this order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `StartSessionInformation` (`guestSessionIdentifier`,`sessionId`,`consumerId`,`consumerAccountId`,`conversationId`,`channelId`,`taskId`,`liveAgentOnlyMode`,`conversationState`,`singleton`,`csrfToken`,`lastReadMessageId`,`syncReadStatusFrequency`,`modelType`,`snapScanTimeout`,`auxiliaryChannelId`,`archivedChatEnabled`,`docQnAEnabled`,`fileTypesFilter`,`maxAttachmentFileSize`,`maxAttachmentCount`,`webSearchEnabled`,`voiceEnabled`,`textDirection`,`liveAgentEnabled`,`session_settings_avatar`,`session_settings_name`,`contact_settings_status`,`contact_settings_email_label`,`contact_settings_email_value`,`contact_settings_phone_label`,`contact_settings_phone_value`,`contact_settings_link_label`,`contact_settings_link_value`,`contact_settings_text_label`,`contact_settings_text_value`,`type`,`active`,`averageWaitTime`,`sysId`,`queueAmbChannel`,`avatar`,`name`,`display`,`contactMenu`,`status`,`email_label`,`email_value`,`phone_label`,`phone_value`,`link_label`,`link_value`,`text_label`,`text_value`,`agent_bubble_bg_color`,`agent_bubble_font_color`,`bg_color`,`bot_bubble_bg_color`,`bot_bubble_font_color`,`bubble_bg_color`,`bubble_font_color`,`button_bg_color`,`category_bg_color`,`category_font_color`,`disabled_link_color`,`header_bg_color`,`header_font_color`,`header_label`,`input_bg_color`,`link_color`,`load_animation_color`,`menu_icon_color`,`menu_title`,`msg_delay`,`notification_bg_color`,`notification_txt_color`,`requestor_client_version`,`seperator_color`,`system_message_color`,`timestamp_color`,`type_presence_delay`,`va_logo`,`va_profile`,`uiType`,`uiMetadata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills all 85 placeholders for one entity: 1–22 from top-level fields, 23–36 from
      // entity.settings, 37–41 from supportQueue, 42–83 from brandingSettings and 84–85 from
      // contextualActionControl. Every index is bound on every path, with NULL standing in for an
      // absent nested object. When one prepared statement serves several entities in insertList,
      // nothing bound for an earlier entity can carry over to a later one.
      protected override fun bind(statement: SQLiteStatement, entity: StartSessionInformation) {
        // Nullable text fields share one pattern: a null value binds SQL NULL, and anything else
        // binds the string unchanged. The readers reverse this with isNull and getText, so the
        // difference between null and non-null survives a round trip for indexes 1 to 7, 11, 12,
        // 16 and 19.
        val _tmpguestSessionIdentifier: String? = entity.guestSessionIdentifier
        if (_tmpguestSessionIdentifier == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpguestSessionIdentifier)
        }
        val _tmpsessionId: String? = entity.sessionId
        if (_tmpsessionId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpsessionId)
        }
        val _tmpconsumerId: String? = entity.consumerId
        if (_tmpconsumerId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpconsumerId)
        }
        val _tmpconsumerAccountId: String? = entity.consumerAccountId
        if (_tmpconsumerAccountId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpconsumerAccountId)
        }
        val _tmpconversationId: String? = entity.conversationId
        if (_tmpconversationId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpconversationId)
        }
        val _tmpchannelId: String? = entity.channelId
        if (_tmpchannelId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpchannelId)
        }
        val _tmptaskId: String? = entity.taskId
        if (_tmptaskId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmptaskId)
        }
        // Nullable Boolean flags are stored as integers with a third state: true binds 1, false
        // binds 0 and null binds NULL. The readers map 0 to false and any other integer to true,
        // so all three states survive a round trip.
        val _tmpliveAgentOnlyMode: Boolean? = entity.liveAgentOnlyMode
        // let runs only for a non-null Boolean, so _tmp_ is null exactly when liveAgentOnlyMode is
        // null. The if below then chooses bindNull over bindLong.
        val _tmp_: Int? = _tmpliveAgentOnlyMode?.let { if (it) 1 else 0 }
        if (_tmp_ == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_.toLong())
        }
        // The state enum is stored by constant name; for example, VA_CHAT_IN_PROGRESS is written
        // as the text VA_CHAT_IN_PROGRESS. The reverse mapping throws on any text it does not
        // know, so renaming a constant leaves rows written under the old name unreadable by get
        // and getFlowable.
        val _tmpconversationState: InitialConversationState? = entity.conversationState
        if (_tmpconversationState == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, __InitialConversationState_enumToString(_tmpconversationState))
        }
        // singleton is non-null and always bound. The delete and update adapters match rows on
        // this same value, so the key written here is the one later calls address.
        statement.bindLong(10, entity.singleton.toLong())
        val _tmpcsrfToken: String? = entity.csrfToken
        if (_tmpcsrfToken == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpcsrfToken)
        }
        val _tmplastReadMessageId: String? = entity.lastReadMessageId
        if (_tmplastReadMessageId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmplastReadMessageId)
        }
        // Indexes 13 to 15 hold non-null values and have no NULL branch. syncReadStatusFrequency
        // is bound as a 64-bit integer as it is, modelType as its constant name such as
        // NLU_KEYWORD, and snapScanTimeout after toLong().
        statement.bindLong(13, entity.syncReadStatusFrequency)
        statement.bindText(14, __ModelType_enumToString(entity.modelType))
        statement.bindLong(15, entity.snapScanTimeout.toLong())
        // auxiliaryChannelId here and fileTypesFilter at index 19 follow the nullable text
        // pattern. fileTypesFilter is stored as one string exactly as given; nothing here splits
        // it into separate values.
        val _tmpauxiliaryChannelId: String? = entity.auxiliaryChannelId
        if (_tmpauxiliaryChannelId == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpauxiliaryChannelId)
        }
        // archivedChatEnabled uses the 1/0/NULL integer encoding at index 17, while the
        // neighbouring docQnAEnabled at 18 is stored as text. The two flags therefore need
        // different decoding when read back.
        val _tmparchivedChatEnabled: Boolean? = entity.archivedChatEnabled
        val _tmp_1: Int? = _tmparchivedChatEnabled?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmp_1.toLong())
        }
        // docQnAEnabled is non-null and, unlike the integer flags, stored as text produced by
        // converters.convertBooleanToString. The readers parse it back with convertStringToBoolean
        // and never check it for NULL, so those two converter methods have to stay inverse to each
        // other.
        statement.bindText(18, converters.convertBooleanToString(entity.docQnAEnabled))
        val _tmpfileTypesFilter: String? = entity.fileTypesFilter
        if (_tmpfileTypesFilter == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpfileTypesFilter)
        }
        // Nullable Int limits are widened to 64 bits for binding. The readers narrow them back
        // with toInt(), which keeps only the low 32 bits, so a larger number placed in these
        // columns by any other writer would come back changed; for example, 4294967297 reads as 1.
        val _tmpmaxAttachmentFileSize: Int? = entity.maxAttachmentFileSize
        if (_tmpmaxAttachmentFileSize == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpmaxAttachmentFileSize.toLong())
        }
        val _tmpmaxAttachmentCount: Int? = entity.maxAttachmentCount
        if (_tmpmaxAttachmentCount == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpmaxAttachmentCount.toLong())
        }
        // webSearchEnabled uses the same text encoding as docQnAEnabled at index 18, so any change
        // to convertBooleanToString affects both columns at once.
        statement.bindText(22, converters.convertBooleanToString(entity.webSearchEnabled))
        // entity.settings is dereferenced without a null check, so SessionSettings is always
        // present and only its members may be null. Its three scalars fill 23–25 before its nested
        // profile and contact settings take 26–36.
        val _tmpvoiceEnabled: Boolean? = entity.settings.voiceEnabled
        val _tmp_2: Int? = _tmpvoiceEnabled?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmp_2.toLong())
        }
        // textDirection is stored as free text rather than as an enum, so any string is accepted
        // here and read back unchanged.
        val _tmptextDirection: String? = entity.settings.textDirection
        if (_tmptextDirection == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmptextDirection)
        }
        val _tmpliveAgentEnabled: Boolean? = entity.settings.liveAgentEnabled
        val _tmp_3: Int? = _tmpliveAgentEnabled?.let { if (it) 1 else 0 }
        if (_tmp_3 == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmp_3.toLong())
        }
        // An absent profile and a profile whose avatar and name are both null are written the same
        // way, as NULL at 26 and 27. The readers cannot tell these cases apart and return null for
        // both, so VirtualAgentProfile(avatar = null, name = null) comes back as a null profile.
        val _tmpvirtualAgentProfile: VirtualAgentProfile? = entity.settings.virtualAgentProfile
        if (_tmpvirtualAgentProfile != null) {
          val _tmpavatar: String? = _tmpvirtualAgentProfile.avatar
          if (_tmpavatar == null) {
            statement.bindNull(26)
          } else {
            statement.bindText(26, _tmpavatar)
          }
          val _tmpname: String? = _tmpvirtualAgentProfile.name
          if (_tmpname == null) {
            statement.bindNull(27)
          } else {
            statement.bindText(27, _tmpname)
          }
        } else {
          statement.bindNull(26)
          statement.bindNull(27)
        }
        // ContactSettings spreads over 28–36: status at 28, then a label and value pair each for
        // email, phone, link and text. A null ContactSettings nulls all nine. A null sub-field
        // nulls only its own pair; for example, phone = null leaves NULL at 31 and 32 while email
        // still fills 29 and 30.
        val _tmpcontactSettings: ContactSettings? = entity.settings.contactSettings
        if (_tmpcontactSettings != null) {
          val _tmpstatus: Boolean? = _tmpcontactSettings.status
          val _tmp_4: Int? = _tmpstatus?.let { if (it) 1 else 0 }
          if (_tmp_4 == null) {
            statement.bindNull(28)
          } else {
            statement.bindLong(28, _tmp_4.toLong())
          }
          // Each ContactSettingsField takes two adjacent indexes, label first and value second,
          // matching the _label and _value columns in the SQL list.
          val _tmpemail: ContactSettingsField? = _tmpcontactSettings.email
          if (_tmpemail != null) {
            val _tmplabel: String? = _tmpemail.label
            if (_tmplabel == null) {
              statement.bindNull(29)
            } else {
              statement.bindText(29, _tmplabel)
            }
            val _tmpvalue: String? = _tmpemail.value
            if (_tmpvalue == null) {
              statement.bindNull(30)
            } else {
              statement.bindText(30, _tmpvalue)
            }
          } else {
            statement.bindNull(29)
            statement.bindNull(30)
          }
          // phone, link and text follow the email pattern with indexes rising by two: 31–32, 33–34
          // and 35–36.
          val _tmpphone: ContactSettingsField? = _tmpcontactSettings.phone
          if (_tmpphone != null) {
            val _tmplabel_1: String? = _tmpphone.label
            if (_tmplabel_1 == null) {
              statement.bindNull(31)
            } else {
              statement.bindText(31, _tmplabel_1)
            }
            val _tmpvalue_1: String? = _tmpphone.value
            if (_tmpvalue_1 == null) {
              statement.bindNull(32)
            } else {
              statement.bindText(32, _tmpvalue_1)
            }
          } else {
            statement.bindNull(31)
            statement.bindNull(32)
          }
          val _tmplink: ContactSettingsField? = _tmpcontactSettings.link
          if (_tmplink != null) {
            val _tmplabel_2: String? = _tmplink.label
            if (_tmplabel_2 == null) {
              statement.bindNull(33)
            } else {
              statement.bindText(33, _tmplabel_2)
            }
            val _tmpvalue_2: String? = _tmplink.value
            if (_tmpvalue_2 == null) {
              statement.bindNull(34)
            } else {
              statement.bindText(34, _tmpvalue_2)
            }
          } else {
            statement.bindNull(33)
            statement.bindNull(34)
          }
          val _tmptext: ContactSettingsField? = _tmpcontactSettings.text
          if (_tmptext != null) {
            val _tmplabel_3: String? = _tmptext.label
            if (_tmplabel_3 == null) {
              statement.bindNull(35)
            } else {
              statement.bindText(35, _tmplabel_3)
            }
            val _tmpvalue_3: String? = _tmptext.value
            if (_tmpvalue_3 == null) {
              statement.bindNull(36)
            } else {
              statement.bindText(36, _tmpvalue_3)
            }
          } else {
            statement.bindNull(35)
            statement.bindNull(36)
          }
        } else {
          // Nine NULLs, one for each index from 28 to 36, keep those placeholders bound when the
          // whole ContactSettings is missing.
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
          statement.bindNull(36)
        }
        // supportQueue is a top-level field of the entity, not part of settings. It fills 37–41 in
        // the unprefixed columns type, active, averageWaitTime, sysId and queueAmbChannel, and
        // active uses the same 1/0/NULL encoding as the other flags.
        val _tmpsupportQueue: SupportQueue? = entity.supportQueue
        if (_tmpsupportQueue != null) {
          val _tmptype: String? = _tmpsupportQueue.type
          if (_tmptype == null) {
            statement.bindNull(37)
          } else {
            statement.bindText(37, _tmptype)
          }
          val _tmpactive: Boolean? = _tmpsupportQueue.active
          val _tmp_5: Int? = _tmpactive?.let { if (it) 1 else 0 }
          if (_tmp_5 == null) {
            statement.bindNull(38)
          } else {
            statement.bindLong(38, _tmp_5.toLong())
          }
          val _tmpaverageWaitTime: String? = _tmpsupportQueue.averageWaitTime
          if (_tmpaverageWaitTime == null) {
            statement.bindNull(39)
          } else {
            statement.bindText(39, _tmpaverageWaitTime)
          }
          val _tmpsysId: String? = _tmpsupportQueue.sysId
          if (_tmpsysId == null) {
            statement.bindNull(40)
          } else {
            statement.bindText(40, _tmpsysId)
          }
          val _tmpqueueAmbChannel: String? = _tmpsupportQueue.queueAmbChannel
          if (_tmpqueueAmbChannel == null) {
            statement.bindNull(41)
          } else {
            statement.bindText(41, _tmpqueueAmbChannel)
          }
        } else {
          statement.bindNull(37)
          statement.bindNull(38)
          statement.bindNull(39)
          statement.bindNull(40)
          statement.bindNull(41)
        }
        // The branding container covers 42–83, the widest block: profile at 42–43, contact menu at
        // 44–45, contact settings at 46–54 and branding properties at 55–83. Its profile and
        // contact settings reuse the nested types found in settings but map to unprefixed columns
        // such as avatar, name, status and email_label. The settings copies use session_settings_
        // and contact_settings_ prefixes, and those distinct names keep the two copies out of each
        // other's columns.
        val _tmpbrandingSettings: BrandingSettingsContainer? = entity.brandingSettings
        if (_tmpbrandingSettings != null) {
          val _tmpvirtualAgentProfile_1: VirtualAgentProfile? =
              _tmpbrandingSettings.virtualAgentProfile
          if (_tmpvirtualAgentProfile_1 != null) {
            val _tmpavatar_1: String? = _tmpvirtualAgentProfile_1.avatar
            if (_tmpavatar_1 == null) {
              statement.bindNull(42)
            } else {
              statement.bindText(42, _tmpavatar_1)
            }
            val _tmpname_1: String? = _tmpvirtualAgentProfile_1.name
            if (_tmpname_1 == null) {
              statement.bindNull(43)
            } else {
              statement.bindText(43, _tmpname_1)
            }
          } else {
            statement.bindNull(42)
            statement.bindNull(43)
          }
          val _tmpcontactMenuSettings: ContactMenuSettings? =
              _tmpbrandingSettings.contactMenuSettings
          // display is stored as 1, 0 or NULL, while the whole contactMenu list is serialised into
          // one text value at 45 by the converter. Unlike display, the converted list has no NULL
          // branch and goes straight to bindText.
          if (_tmpcontactMenuSettings != null) {
            val _tmpdisplay: Boolean? = _tmpcontactMenuSettings.display
            val _tmp_6: Int? = _tmpdisplay?.let { if (it) 1 else 0 }
            if (_tmp_6 == null) {
              statement.bindNull(44)
            } else {
              statement.bindLong(44, _tmp_6.toLong())
            }
            statement.bindText(45,
                converters.convertContactMenuSettingsItemListToString(_tmpcontactMenuSettings.contactMenu))
          } else {
            // A missing ContactMenuSettings nulls both 44 and 45. Because both columns are then
            // NULL, the readers skip the list converter entirely and return a null
            // contactMenuSettings.
            statement.bindNull(44)
            statement.bindNull(45)
          }
          // The branding ContactSettings repeats the 28–36 layout eighteen positions later, at
          // 46–54, and writes to the unprefixed status, email_label, email_value and following
          // columns.
          val _tmpcontactSettings_1: ContactSettings? = _tmpbrandingSettings.contactSettings
          if (_tmpcontactSettings_1 != null) {
            val _tmpstatus_1: Boolean? = _tmpcontactSettings_1.status
            val _tmp_7: Int? = _tmpstatus_1?.let { if (it) 1 else 0 }
            if (_tmp_7 == null) {
              statement.bindNull(46)
            } else {
              statement.bindLong(46, _tmp_7.toLong())
            }
            val _tmpemail_1: ContactSettingsField? = _tmpcontactSettings_1.email
            if (_tmpemail_1 != null) {
              val _tmplabel_4: String? = _tmpemail_1.label
              if (_tmplabel_4 == null) {
                statement.bindNull(47)
              } else {
                statement.bindText(47, _tmplabel_4)
              }
              val _tmpvalue_4: String? = _tmpemail_1.value
              if (_tmpvalue_4 == null) {
                statement.bindNull(48)
              } else {
                statement.bindText(48, _tmpvalue_4)
              }
            } else {
              statement.bindNull(47)
              statement.bindNull(48)
            }
            val _tmpphone_1: ContactSettingsField? = _tmpcontactSettings_1.phone
            if (_tmpphone_1 != null) {
              val _tmplabel_5: String? = _tmpphone_1.label
              if (_tmplabel_5 == null) {
                statement.bindNull(49)
              } else {
                statement.bindText(49, _tmplabel_5)
              }
              val _tmpvalue_5: String? = _tmpphone_1.value
              if (_tmpvalue_5 == null) {
                statement.bindNull(50)
              } else {
                statement.bindText(50, _tmpvalue_5)
              }
            } else {
              statement.bindNull(49)
              statement.bindNull(50)
            }
            val _tmplink_1: ContactSettingsField? = _tmpcontactSettings_1.link
            if (_tmplink_1 != null) {
              val _tmplabel_6: String? = _tmplink_1.label
              if (_tmplabel_6 == null) {
                statement.bindNull(51)
              } else {
                statement.bindText(51, _tmplabel_6)
              }
              val _tmpvalue_6: String? = _tmplink_1.value
              if (_tmpvalue_6 == null) {
                statement.bindNull(52)
              } else {
                statement.bindText(52, _tmpvalue_6)
              }
            } else {
              statement.bindNull(51)
              statement.bindNull(52)
            }
            val _tmptext_1: ContactSettingsField? = _tmpcontactSettings_1.text
            if (_tmptext_1 != null) {
              val _tmplabel_7: String? = _tmptext_1.label
              if (_tmplabel_7 == null) {
                statement.bindNull(53)
              } else {
                statement.bindText(53, _tmplabel_7)
              }
              val _tmpvalue_7: String? = _tmptext_1.value
              if (_tmpvalue_7 == null) {
                statement.bindNull(54)
              } else {
                statement.bindText(54, _tmpvalue_7)
              }
            } else {
              statement.bindNull(53)
              statement.bindNull(54)
            }
          } else {
            // When the branding ContactSettings is missing, all nine indexes from 46 to 54 are
            // nulled. The readers turn that back into a null contactSettings inside the container.
            statement.bindNull(46)
            statement.bindNull(47)
            statement.bindNull(48)
            statement.bindNull(49)
            statement.bindNull(50)
            statement.bindNull(51)
            statement.bindNull(52)
            statement.bindNull(53)
            statement.bindNull(54)
          }
          // BrandingProperties are 29 nullable strings mapped one to one onto 55–83 in the order
          // the SQL lists them. Values such as colours and delays are stored exactly as given,
          // with no parsing or checking at this layer.
          val _tmpbrandingProperties: BrandingProperties? = _tmpbrandingSettings.brandingProperties
          if (_tmpbrandingProperties != null) {
            // agent_bubble_bg_color is the first of the 29 properties, at index 55; va_profile at
            // 83 is the last. Every property in between keeps this same null-or-text pattern.
            val _tmpagent_bubble_bg_color: String? = _tmpbrandingProperties.agent_bubble_bg_color
            if (_tmpagent_bubble_bg_color == null) {
              statement.bindNull(55)
            } else {
              statement.bindText(55, _tmpagent_bubble_bg_color)
            }
            val _tmpagent_bubble_font_color: String? =
                _tmpbrandingProperties.agent_bubble_font_color
            if (_tmpagent_bubble_font_color == null) {
              statement.bindNull(56)
            } else {
              statement.bindText(56, _tmpagent_bubble_font_color)
            }
            val _tmpbg_color: String? = _tmpbrandingProperties.bg_color
            if (_tmpbg_color == null) {
              statement.bindNull(57)
            } else {
              statement.bindText(57, _tmpbg_color)
            }
            val _tmpbot_bubble_bg_color: String? = _tmpbrandingProperties.bot_bubble_bg_color
            if (_tmpbot_bubble_bg_color == null) {
              statement.bindNull(58)
            } else {
              statement.bindText(58, _tmpbot_bubble_bg_color)
            }
            val _tmpbot_bubble_font_color: String? =
                _tmpbrandingProperties.bot_bubble_font_color
            if (_tmpbot_bubble_font_color == null) {
              statement.bindNull(59)
            } else {
              statement.bindText(59, _tmpbot_bubble_font_color)
            }
            val _tmpbubble_bg_color: String? = _tmpbrandingProperties.bubble_bg_color
            if (_tmpbubble_bg_color == null) {
              statement.bindNull(60)
            } else {
              statement.bindText(60, _tmpbubble_bg_color)
            }
            val _tmpbubble_font_color: String? = _tmpbrandingProperties.bubble_font_color
            if (_tmpbubble_font_color == null) {
              statement.bindNull(61)
            } else {
              statement.bindText(61, _tmpbubble_font_color)
            }
            val _tmpbutton_bg_color: String? = _tmpbrandingProperties.button_bg_color
            if (_tmpbutton_bg_color == null) {
              statement.bindNull(62)
            } else {
              statement.bindText(62, _tmpbutton_bg_color)
            }
            val _tmpcategory_bg_color: String? = _tmpbrandingProperties.category_bg_color
            if (_tmpcategory_bg_color == null) {
              statement.bindNull(63)
            } else {
              statement.bindText(63, _tmpcategory_bg_color)
            }
            val _tmpcategory_font_color: String? = _tmpbrandingProperties.category_font_color
            if (_tmpcategory_font_color == null) {
              statement.bindNull(64)
            } else {
              statement.bindText(64, _tmpcategory_font_color)
            }
            val _tmpdisabled_link_color: String? = _tmpbrandingProperties.disabled_link_color
            if (_tmpdisabled_link_color == null) {
              statement.bindNull(65)
            } else {
              statement.bindText(65, _tmpdisabled_link_color)
            }
            val _tmpheader_bg_color: String? = _tmpbrandingProperties.header_bg_color
            if (_tmpheader_bg_color == null) {
              statement.bindNull(66)
            } else {
              statement.bindText(66, _tmpheader_bg_color)
            }
            val _tmpheader_font_color: String? = _tmpbrandingProperties.header_font_color
            if (_tmpheader_font_color == null) {
              statement.bindNull(67)
            } else {
              statement.bindText(67, _tmpheader_font_color)
            }
            val _tmpheader_label: String? = _tmpbrandingProperties.header_label
            if (_tmpheader_label == null) {
              statement.bindNull(68)
            } else {
              statement.bindText(68, _tmpheader_label)
            }
            val _tmpinput_bg_color: String? = _tmpbrandingProperties.input_bg_color
            if (_tmpinput_bg_color == null) {
              statement.bindNull(69)
            } else {
              statement.bindText(69, _tmpinput_bg_color)
            }
            val _tmplink_color: String? = _tmpbrandingProperties.link_color
            if (_tmplink_color == null) {
              statement.bindNull(70)
            } else {
              statement.bindText(70, _tmplink_color)
            }
            val _tmpload_animation_color: String? =
                _tmpbrandingProperties.load_animation_color
            if (_tmpload_animation_color == null) {
              statement.bindNull(71)
            } else {
              statement.bindText(71, _tmpload_animation_color)
            }
            val _tmpmenu_icon_color: String? = _tmpbrandingProperties.menu_icon_color
            if (_tmpmenu_icon_color == null) {
              statement.bindNull(72)
            } else {
              statement.bindText(72, _tmpmenu_icon_color)
            }
            val _tmpmenu_title: String? = _tmpbrandingProperties.menu_title
            if (_tmpmenu_title == null) {
              statement.bindNull(73)
            } else {
              statement.bindText(73, _tmpmenu_title)
            }
            val _tmpmsg_delay: String? = _tmpbrandingProperties.msg_delay
            if (_tmpmsg_delay == null) {
              statement.bindNull(74)
            } else {
              statement.bindText(74, _tmpmsg_delay)
            }
            val _tmpnotification_bg_color: String? =
                _tmpbrandingProperties.notification_bg_color
            if (_tmpnotification_bg_color == null) {
              statement.bindNull(75)
            } else {
              statement.bindText(75, _tmpnotification_bg_color)
            }
            val _tmpnotification_txt_color: String? =
                _tmpbrandingProperties.notification_txt_color
            if (_tmpnotification_txt_color == null) {
              statement.bindNull(76)
            } else {
              statement.bindText(76, _tmpnotification_txt_color)
            }
            val _tmprequestor_client_version: String? =
                _tmpbrandingProperties.requestor_client_version
            if (_tmprequestor_client_version == null) {
              statement.bindNull(77)
            } else {
              statement.bindText(77, _tmprequestor_client_version)
            }
            val _tmpseperator_color: String? = _tmpbrandingProperties.seperator_color
            if (_tmpseperator_color == null) {
              statement.bindNull(78)
            } else {
              statement.bindText(78, _tmpseperator_color)
            }
            val _tmpsystem_message_color: String? =
                _tmpbrandingProperties.system_message_color
            if (_tmpsystem_message_color == null) {
              statement.bindNull(79)
            } else {
              statement.bindText(79, _tmpsystem_message_color)
            }
            val _tmptimestamp_color: String? = _tmpbrandingProperties.timestamp_color
            if (_tmptimestamp_color == null) {
              statement.bindNull(80)
            } else {
              statement.bindText(80, _tmptimestamp_color)
            }
            val _tmptype_presence_delay: String? =
                _tmpbrandingProperties.type_presence_delay
            if (_tmptype_presence_delay == null) {
              statement.bindNull(81)
            } else {
              statement.bindText(81, _tmptype_presence_delay)
            }
            val _tmpva_logo: String? = _tmpbrandingProperties.va_logo
            if (_tmpva_logo == null) {
              statement.bindNull(82)
            } else {
              statement.bindText(82, _tmpva_logo)
            }
            val _tmpva_profile: String? = _tmpbrandingProperties.va_profile
            if (_tmpva_profile == null) {
              statement.bindNull(83)
            } else {
              statement.bindText(83, _tmpva_profile)
            }
          } else {
            // Twenty-nine NULLs cover 55 to 83 when BrandingProperties is absent. Leaving out even
            // one would leave that placeholder holding whatever an earlier entity bound to it.
            statement.bindNull(55)
            statement.bindNull(56)
            statement.bindNull(57)
            statement.bindNull(58)
            statement.bindNull(59)
            statement.bindNull(60)
            statement.bindNull(61)
            statement.bindNull(62)
            statement.bindNull(63)
            statement.bindNull(64)
            statement.bindNull(65)
            statement.bindNull(66)
            statement.bindNull(67)
            statement.bindNull(68)
            statement.bindNull(69)
            statement.bindNull(70)
            statement.bindNull(71)
            statement.bindNull(72)
            statement.bindNull(73)
            statement.bindNull(74)
            statement.bindNull(75)
            statement.bindNull(76)
            statement.bindNull(77)
            statement.bindNull(78)
            statement.bindNull(79)
            statement.bindNull(80)
            statement.bindNull(81)
            statement.bindNull(82)
            statement.bindNull(83)
          }
        } else {
          // A null container writes NULL to all 42 indexes from 42 to 83, the same result as a
          // container whose four parts are all null. The readers return null for brandingSettings
          // in both cases.
          statement.bindNull(42)
          statement.bindNull(43)
          statement.bindNull(44)
          statement.bindNull(45)
          statement.bindNull(46)
          statement.bindNull(47)
          statement.bindNull(48)
          statement.bindNull(49)
          statement.bindNull(50)
          statement.bindNull(51)
          statement.bindNull(52)
          statement.bindNull(53)
          statement.bindNull(54)
          statement.bindNull(55)
          statement.bindNull(56)
          statement.bindNull(57)
          statement.bindNull(58)
          statement.bindNull(59)
          statement.bindNull(60)
          statement.bindNull(61)
          statement.bindNull(62)
          statement.bindNull(63)
          statement.bindNull(64)
          statement.bindNull(65)
          statement.bindNull(66)
          statement.bindNull(67)
          statement.bindNull(68)
          statement.bindNull(69)
          statement.bindNull(70)
          statement.bindNull(71)
          statement.bindNull(72)
          statement.bindNull(73)
          statement.bindNull(74)
          statement.bindNull(75)
          statement.bindNull(76)
          statement.bindNull(77)
          statement.bindNull(78)
          statement.bindNull(79)
          statement.bindNull(80)
          statement.bindNull(81)
          statement.bindNull(82)
          statement.bindNull(83)
        }
        // contextualActionControl fills the last two indexes: uiType at 84 and the converted
        // uiMetadata at 85. If the converter returns null, 85 is bound as NULL. The readers treat
        // uiMetadata as required whenever this object is present, so a row stored with uiType set
        // and NULL at 85 cannot be rebuilt by get or getFlowable.
        val _tmpcontextualActionControl: ContextualActionControl? =
            entity.contextualActionControl
        if (_tmpcontextualActionControl != null) {
          val _tmpuiType: String? = _tmpcontextualActionControl.uiType
          if (_tmpuiType == null) {
            statement.bindNull(84)
          } else {
            statement.bindText(84, _tmpuiType)
          }
          // uiMetadata is converted before the null test because the converter's result, not the
          // field itself, decides between bindText and bindNull.
          val _tmp_8: String? = converters.convertUiMetadataToString(_tmpcontextualActionControl.uiMetadata)
          if (_tmp_8 == null) {
            statement.bindNull(85)
          } else {
            statement.bindText(85, _tmp_8)
          }
        } else {
          statement.bindNull(84)
          statement.bindNull(85)
        }
      }
    }
    // Rows are keyed by the singleton column.
    this.__deleteAdapterOfStartSessionInformation = object : EntityDeleteOrUpdateAdapter<StartSessionInformation>() {
      protected override fun createQuery(): String = "DELETE FROM `StartSessionInformation` WHERE `singleton` = ?"

      // Only the key is bound, so a delete needs no conversion of nested fields and cannot fail
      // inside a converter.
      protected override fun bind(statement: SQLiteStatement, entity: StartSessionInformation) {
        statement.bindLong(1, entity.singleton.toLong())
      }
    }
    // The update adapter repeats the insert's binding for indexes 1–85, so both write paths store
    // every field the same way, and then adds index 86 for the WHERE key. A change to one bind
    // method has to be mirrored in the other, or inserted and updated rows would differ.
    this.__updateAdapterOfStartSessionInformation = object : EntityDeleteOrUpdateAdapter<StartSessionInformation>() {
      // SET lists the same 85 columns in the same order as the insert and ends with WHERE
      // singleton = ?, giving 86 placeholders. With UPDATE OR ABORT, a constraint conflict undoes
      // only this statement and throws. The exception then leaves update(), so its transaction is
      // not committed.
      protected override fun createQuery(): String = "UPDATE OR ABORT `StartSessionInformation` SET `guestSessionIdentifier` = ?,`sessionId` = ?,`consumerId` = ?,`consumerAccountId` = ?,`conversationId` = ?,`channelId` = ?,`taskId` = ?,`liveAgentOnlyMode` = ?,`conversationState` = ?,`singleton` = ?,`csrfToken` = ?,`lastReadMessageId` = ?,`syncReadStatusFrequency` = ?,`modelType` = ?,`snapScanTimeout` = ?,`auxiliaryChannelId` = ?,`archivedChatEnabled` = ?,`docQnAEnabled` = ?,`fileTypesFilter` = ?,`maxAttachmentFileSize` = ?,`maxAttachmentCount` = ?,`webSearchEnabled` = ?,`voiceEnabled` = ?,`textDirection` = ?,`liveAgentEnabled` = ?,`session_settings_avatar` = ?,`session_settings_name` = ?,`contact_settings_status` = ?,`contact_settings_email_label` = ?,`contact_settings_email_value` = ?,`contact_settings_phone_label` = ?,`contact_settings_phone_value` = ?,`contact_settings_link_label` = ?,`contact_settings_link_value` = ?,`contact_settings_text_label` = ?,`contact_settings_text_value` = ?,`type` = ?,`active` = ?,`averageWaitTime` = ?,`sysId` = ?,`queueAmbChannel` = ?,`avatar` = ?,`name` = ?,`display` = ?,`contactMenu` = ?,`status` = ?,`email_label` = ?,`email_value` = ?,`phone_label` = ?,`phone_value` = ?,`link_label` = ?,`link_value` = ?,`text_label` = ?,`text_value` = ?,`agent_bubble_bg_color` = ?,`agent_bubble_font_color` = ?,`bg_color` = ?,`bot_bubble_bg_color` = ?,`bot_bubble_font_color` = ?,`bubble_bg_color` = ?,`bubble_font_color` = ?,`button_bg_color` = ?,`category_bg_color` = ?,`category_font_color` = ?,`disabled_link_color` = ?,`header_bg_color` = ?,`header_font_color` = ?,`header_label` = ?,`input_bg_color` = ?,`link_color` = ?,`load_animation_color` = ?,`menu_icon_color` = ?,`menu_title` = ?,`msg_delay` = ?,`notification_bg_color` = ?,`notification_txt_color` = ?,`requestor_client_version` = ?,`seperator_color` = ?,`system_message_color` = ?,`timestamp_color` = ?,`type_presence_delay` = ?,`va_logo` = ?,`va_profile` = ?,`uiType` = ?,`uiMetadata` = ? WHERE `singleton` = ?"

      // Index 10 sets singleton to the entity's own value, and index 86 matches on that same
      // value, so an update never moves a row to a different key.
      protected override fun bind(statement: SQLiteStatement, entity: StartSessionInformation) {
        val _tmpguestSessionIdentifier: String? = entity.guestSessionIdentifier
        if (_tmpguestSessionIdentifier == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpguestSessionIdentifier)
        }
        val _tmpsessionId: String? = entity.sessionId
        if (_tmpsessionId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpsessionId)
        }
        val _tmpconsumerId: String? = entity.consumerId
        if (_tmpconsumerId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpconsumerId)
        }
        val _tmpconsumerAccountId: String? = entity.consumerAccountId
        if (_tmpconsumerAccountId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpconsumerAccountId)
        }
        val _tmpconversationId: String? = entity.conversationId
        if (_tmpconversationId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpconversationId)
        }
        val _tmpchannelId: String? = entity.channelId
        if (_tmpchannelId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpchannelId)
        }
        val _tmptaskId: String? = entity.taskId
        if (_tmptaskId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmptaskId)
        }
        // Uses the same Boolean to 1/0/NULL conversion as the insert. The two must agree, because
        // the readers decode these columns in only one way no matter which statement wrote them.
        val _tmpliveAgentOnlyMode: Boolean? = entity.liveAgentOnlyMode
        val _tmp_: Int? = _tmpliveAgentOnlyMode?.let { if (it) 1 else 0 }
        if (_tmp_ == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_.toLong())
        }
        val _tmpconversationState: InitialConversationState? = entity.conversationState
        if (_tmpconversationState == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, __InitialConversationState_enumToString(_tmpconversationState))
        }
        // The SET value for singleton comes from the same field as the WHERE value bound last, so
        // writing the key column leaves it unchanged.
        statement.bindLong(10, entity.singleton.toLong())
        val _tmpcsrfToken: String? = entity.csrfToken
        if (_tmpcsrfToken == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpcsrfToken)
        }
        val _tmplastReadMessageId: String? = entity.lastReadMessageId
        if (_tmplastReadMessageId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmplastReadMessageId)
        }
        statement.bindLong(13, entity.syncReadStatusFrequency)
        statement.bindText(14, __ModelType_enumToString(entity.modelType))
        statement.bindLong(15, entity.snapScanTimeout.toLong())
        val _tmpauxiliaryChannelId: String? = entity.auxiliaryChannelId
        if (_tmpauxiliaryChannelId == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpauxiliaryChannelId)
        }
        val _tmparchivedChatEnabled: Boolean? = entity.archivedChatEnabled
        val _tmp_1: Int? = _tmparchivedChatEnabled?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmp_1.toLong())
        }
        // docQnAEnabled has no NULL branch here either, because the field is non-null. Only the
        // converter decides what text is stored.
        statement.bindText(18, converters.convertBooleanToString(entity.docQnAEnabled))
        val _tmpfileTypesFilter: String? = entity.fileTypesFilter
        if (_tmpfileTypesFilter == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpfileTypesFilter)
        }
        val _tmpmaxAttachmentFileSize: Int? = entity.maxAttachmentFileSize
        if (_tmpmaxAttachmentFileSize == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpmaxAttachmentFileSize.toLong())
        }
        val _tmpmaxAttachmentCount: Int? = entity.maxAttachmentCount
        if (_tmpmaxAttachmentCount == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpmaxAttachmentCount.toLong())
        }
        statement.bindText(22, converters.convertBooleanToString(entity.webSearchEnabled))
        // settings is dereferenced directly here as in the insert, so voiceEnabled, textDirection
        // and liveAgentEnabled always land in 23–25 for every update.
        val _tmpvoiceEnabled: Boolean? = entity.settings.voiceEnabled
        val _tmp_2: Int? = _tmpvoiceEnabled?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmp_2.toLong())
        }
        val _tmptextDirection: String? = entity.settings.textDirection
        if (_tmptextDirection == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmptextDirection)
        }
        val _tmpliveAgentEnabled: Boolean? = entity.settings.liveAgentEnabled
        val _tmp_3: Int? = _tmpliveAgentEnabled?.let { if (it) 1 else 0 }
        if (_tmp_3 == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmp_3.toLong())
        }
        // The settings profile goes to session_settings_avatar and session_settings_name at 26–27.
        // It never goes to the unprefixed avatar and name at 42–43, which belong to the branding
        // profile.
        val _tmpvirtualAgentProfile: VirtualAgentProfile? = entity.settings.virtualAgentProfile
        if (_tmpvirtualAgentProfile != null) {
          val _tmpavatar: String? = _tmpvirtualAgentProfile.avatar
          if (_tmpavatar == null) {
            statement.bindNull(26)
          } else {
            statement.bindText(26, _tmpavatar)
          }
          val _tmpname: String? = _tmpvirtualAgentProfile.name
          if (_tmpname == null) {
            statement.bindNull(27)
          } else {
            statement.bindText(27, _tmpname)
          }
        } else {
          statement.bindNull(26)
          statement.bindNull(27)
        }
        // The settings ContactSettings binds the contact_settings_ columns at 28–36 in the same
        // order as the insert adapter.
        val _tmpcontactSettings: ContactSettings? = entity.settings.contactSettings
        if (_tmpcontactSettings != null) {
          val _tmpstatus: Boolean? = _tmpcontactSettings.status
          val _tmp_4: Int? = _tmpstatus?.let { if (it) 1 else 0 }
          if (_tmp_4 == null) {
            statement.bindNull(28)
          } else {
            statement.bindLong(28, _tmp_4.toLong())
          }
          val _tmpemail: ContactSettingsField? = _tmpcontactSettings.email
          if (_tmpemail != null) {
            val _tmplabel: String? = _tmpemail.label
            if (_tmplabel == null) {
              statement.bindNull(29)
            } else {
              statement.bindText(29, _tmplabel)
            }
            val _tmpvalue: String? = _tmpemail.value
            if (_tmpvalue == null) {
              statement.bindNull(30)
            } else {
              statement.bindText(30, _tmpvalue)
            }
          } else {
            statement.bindNull(29)
            statement.bindNull(30)
          }
          val _tmpphone: ContactSettingsField? = _tmpcontactSettings.phone
          if (_tmpphone != null) {
            val _tmplabel_1: String? = _tmpphone.label
            if (_tmplabel_1 == null) {
              statement.bindNull(31)
            } else {
              statement.bindText(31, _tmplabel_1)
            }
            val _tmpvalue_1: String? = _tmpphone.value
            if (_tmpvalue_1 == null) {
              statement.bindNull(32)
            } else {
              statement.bindText(32, _tmpvalue_1)
            }
          } else {
            statement.bindNull(31)
            statement.bindNull(32)
          }
          val _tmplink: ContactSettingsField? = _tmpcontactSettings.link
          if (_tmplink != null) {
            val _tmplabel_2: String? = _tmplink.label
            if (_tmplabel_2 == null) {
              statement.bindNull(33)
            } else {
              statement.bindText(33, _tmplabel_2)
            }
            val _tmpvalue_2: String? = _tmplink.value
            if (_tmpvalue_2 == null) {
              statement.bindNull(34)
            } else {
              statement.bindText(34, _tmpvalue_2)
            }
          } else {
            statement.bindNull(33)
            statement.bindNull(34)
          }
          val _tmptext: ContactSettingsField? = _tmpcontactSettings.text
          if (_tmptext != null) {
            val _tmplabel_3: String? = _tmptext.label
            if (_tmplabel_3 == null) {
              statement.bindNull(35)
            } else {
              statement.bindText(35, _tmplabel_3)
            }
            val _tmpvalue_3: String? = _tmptext.value
            if (_tmpvalue_3 == null) {
              statement.bindNull(36)
            } else {
              statement.bindText(36, _tmpvalue_3)
            }
          } else {
            statement.bindNull(35)
            statement.bindNull(36)
          }
        } else {
          // A missing ContactSettings clears all nine contact_settings_ columns, so an update can
          // erase values that an earlier insert stored there.
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
          statement.bindNull(36)
        }
        // supportQueue fields overwrite 37–41 with the entity's values. A null queue clears all
        // five columns rather than keeping the old queue.
        val _tmpsupportQueue: SupportQueue? = entity.supportQueue
        if (_tmpsupportQueue != null) {
          val _tmptype: String? = _tmpsupportQueue.type
          if (_tmptype == null) {
            statement.bindNull(37)
          } else {
            statement.bindText(37, _tmptype)
          }
          val _tmpactive: Boolean? = _tmpsupportQueue.active
          val _tmp_5: Int? = _tmpactive?.let { if (it) 1 else 0 }
          if (_tmp_5 == null) {
            statement.bindNull(38)
          } else {
            statement.bindLong(38, _tmp_5.toLong())
          }
          val _tmpaverageWaitTime: String? = _tmpsupportQueue.averageWaitTime
          if (_tmpaverageWaitTime == null) {
            statement.bindNull(39)
          } else {
            statement.bindText(39, _tmpaverageWaitTime)
          }
          val _tmpsysId: String? = _tmpsupportQueue.sysId
          if (_tmpsysId == null) {
            statement.bindNull(40)
          } else {
            statement.bindText(40, _tmpsysId)
          }
          val _tmpqueueAmbChannel: String? = _tmpsupportQueue.queueAmbChannel
          if (_tmpqueueAmbChannel == null) {
            statement.bindNull(41)
          } else {
            statement.bindText(41, _tmpqueueAmbChannel)
          }
        } else {
          statement.bindNull(37)
          statement.bindNull(38)
          statement.bindNull(39)
          statement.bindNull(40)
          statement.bindNull(41)
        }
        // All 42 branding columns are rewritten on every update, so passing an entity without
        // brandingSettings erases any branding stored before.
        val _tmpbrandingSettings: BrandingSettingsContainer? = entity.brandingSettings
        if (_tmpbrandingSettings != null) {
          val _tmpvirtualAgentProfile_1: VirtualAgentProfile? =
              _tmpbrandingSettings.virtualAgentProfile
          if (_tmpvirtualAgentProfile_1 != null) {
            val _tmpavatar_1: String? = _tmpvirtualAgentProfile_1.avatar
            if (_tmpavatar_1 == null) {
              statement.bindNull(42)
            } else {
              statement.bindText(42, _tmpavatar_1)
            }
            val _tmpname_1: String? = _tmpvirtualAgentProfile_1.name
            if (_tmpname_1 == null) {
              statement.bindNull(43)
            } else {
              statement.bindText(43, _tmpname_1)
            }
          } else {
            statement.bindNull(42)
            statement.bindNull(43)
          }
          // The contact menu list is converted to text again on every update, even when it has not
          // changed, because the statement always sets every column.
          val _tmpcontactMenuSettings: ContactMenuSettings? =
              _tmpbrandingSettings.contactMenuSettings
          if (_tmpcontactMenuSettings != null) {
            val _tmpdisplay: Boolean? = _tmpcontactMenuSettings.display
            val _tmp_6: Int? = _tmpdisplay?.let { if (it) 1 else 0 }
            if (_tmp_6 == null) {
              statement.bindNull(44)
            } else {
              statement.bindLong(44, _tmp_6.toLong())
            }
            statement.bindText(45,
                converters.convertContactMenuSettingsItemListToString(_tmpcontactMenuSettings.contactMenu))
          } else {
            statement.bindNull(44)
            statement.bindNull(45)
          }
          // The branding ContactSettings writes the unprefixed status and pair columns at 46–54,
          // exactly as in the insert adapter.
          val _tmpcontactSettings_1: ContactSettings? = _tmpbrandingSettings.contactSettings
          if (_tmpcontactSettings_1 != null) {
            val _tmpstatus_1: Boolean? = _tmpcontactSettings_1.status
            val _tmp_7: Int? = _tmpstatus_1?.let { if (it) 1 else 0 }
            if (_tmp_7 == null) {
              statement.bindNull(46)
            } else {
              statement.bindLong(46, _tmp_7.toLong())
            }
            val _tmpemail_1: ContactSettingsField? = _tmpcontactSettings_1.email
            if (_tmpemail_1 != null) {
              val _tmplabel_4: String? = _tmpemail_1.label
              if (_tmplabel_4 == null) {
                statement.bindNull(47)
              } else {
                statement.bindText(47, _tmplabel_4)
              }
              val _tmpvalue_4: String? = _tmpemail_1.value
              if (_tmpvalue_4 == null) {
                statement.bindNull(48)
              } else {
                statement.bindText(48, _tmpvalue_4)
              }
            } else {
              statement.bindNull(47)
              statement.bindNull(48)
            }
            val _tmpphone_1: ContactSettingsField? = _tmpcontactSettings_1.phone
            if (_tmpphone_1 != null) {
              val _tmplabel_5: String? = _tmpphone_1.label
              if (_tmplabel_5 == null) {
                statement.bindNull(49)
              } else {
                statement.bindText(49, _tmplabel_5)
              }
              val _tmpvalue_5: String? = _tmpphone_1.value
              if (_tmpvalue_5 == null) {
                statement.bindNull(50)
              } else {
                statement.bindText(50, _tmpvalue_5)
              }
            } else {
              statement.bindNull(49)
              statement.bindNull(50)
            }
            val _tmplink_1: ContactSettingsField? = _tmpcontactSettings_1.link
            if (_tmplink_1 != null) {
              val _tmplabel_6: String? = _tmplink_1.label
              if (_tmplabel_6 == null) {
                statement.bindNull(51)
              } else {
                statement.bindText(51, _tmplabel_6)
              }
              val _tmpvalue_6: String? = _tmplink_1.value
              if (_tmpvalue_6 == null) {
                statement.bindNull(52)
              } else {
                statement.bindText(52, _tmpvalue_6)
              }
            } else {
              statement.bindNull(51)
              statement.bindNull(52)
            }
            val _tmptext_1: ContactSettingsField? = _tmpcontactSettings_1.text
            if (_tmptext_1 != null) {
              val _tmplabel_7: String? = _tmptext_1.label
              if (_tmplabel_7 == null) {
                statement.bindNull(53)
              } else {
                statement.bindText(53, _tmplabel_7)
              }
              val _tmpvalue_7: String? = _tmptext_1.value
              if (_tmpvalue_7 == null) {
                statement.bindNull(54)
              } else {
                statement.bindText(54, _tmpvalue_7)
              }
            } else {
              statement.bindNull(53)
              statement.bindNull(54)
            }
          } else {
            statement.bindNull(46)
            statement.bindNull(47)
            statement.bindNull(48)
            statement.bindNull(49)
            statement.bindNull(50)
            statement.bindNull(51)
            statement.bindNull(52)
            statement.bindNull(53)
            statement.bindNull(54)
          }
          // BrandingProperties use the same 29-column layout as in the insert, indexes 55 to 83.
          val _tmpbrandingProperties: BrandingProperties? = _tmpbrandingSettings.brandingProperties
          if (_tmpbrandingProperties != null) {
            val _tmpagent_bubble_bg_color: String? = _tmpbrandingProperties.agent_bubble_bg_color
            if (_tmpagent_bubble_bg_color == null) {
              statement.bindNull(55)
            } else {
              statement.bindText(55, _tmpagent_bubble_bg_color)
            }
            val _tmpagent_bubble_font_color: String? =
                _tmpbrandingProperties.agent_bubble_font_color
            if (_tmpagent_bubble_font_color == null) {
              statement.bindNull(56)
            } else {
              statement.bindText(56, _tmpagent_bubble_font_color)
            }
            val _tmpbg_color: String? = _tmpbrandingProperties.bg_color
            if (_tmpbg_color == null) {
              statement.bindNull(57)
            } else {
              statement.bindText(57, _tmpbg_color)
            }
            val _tmpbot_bubble_bg_color: String? = _tmpbrandingProperties.bot_bubble_bg_color
            if (_tmpbot_bubble_bg_color == null) {
              statement.bindNull(58)
            } else {
              statement.bindText(58, _tmpbot_bubble_bg_color)
            }
            val _tmpbot_bubble_font_color: String? =
                _tmpbrandingProperties.bot_bubble_font_color
            if (_tmpbot_bubble_font_color == null) {
              statement.bindNull(59)
            } else {
              statement.bindText(59, _tmpbot_bubble_font_color)
            }
            val _tmpbubble_bg_color: String? = _tmpbrandingProperties.bubble_bg_color
            if (_tmpbubble_bg_color == null) {
              statement.bindNull(60)
            } else {
              statement.bindText(60, _tmpbubble_bg_color)
            }
            val _tmpbubble_font_color: String? = _tmpbrandingProperties.bubble_font_color
            if (_tmpbubble_font_color == null) {
              statement.bindNull(61)
            } else {
              statement.bindText(61, _tmpbubble_font_color)
            }
            val _tmpbutton_bg_color: String? = _tmpbrandingProperties.button_bg_color
            if (_tmpbutton_bg_color == null) {
              statement.bindNull(62)
            } else {
              statement.bindText(62, _tmpbutton_bg_color)
            }
            val _tmpcategory_bg_color: String? = _tmpbrandingProperties.category_bg_color
            if (_tmpcategory_bg_color == null) {
              statement.bindNull(63)
            } else {
              statement.bindText(63, _tmpcategory_bg_color)
            }
            val _tmpcategory_font_color: String? = _tmpbrandingProperties.category_font_color
            if (_tmpcategory_font_color == null) {
              statement.bindNull(64)
            } else {
              statement.bindText(64, _tmpcategory_font_color)
            }
            val _tmpdisabled_link_color: String? = _tmpbrandingProperties.disabled_link_color
            if (_tmpdisabled_link_color == null) {
              statement.bindNull(65)
            } else {
              statement.bindText(65, _tmpdisabled_link_color)
            }
            val _tmpheader_bg_color: String? = _tmpbrandingProperties.header_bg_color
            if (_tmpheader_bg_color == null) {
              statement.bindNull(66)
            } else {
              statement.bindText(66, _tmpheader_bg_color)
            }
            val _tmpheader_font_color: String? = _tmpbrandingProperties.header_font_color
            if (_tmpheader_font_color == null) {
              statement.bindNull(67)
            } else {
              statement.bindText(67, _tmpheader_font_color)
            }
            val _tmpheader_label: String? = _tmpbrandingProperties.header_label
            if (_tmpheader_label == null) {
              statement.bindNull(68)
            } else {
              statement.bindText(68, _tmpheader_label)
            }
            val _tmpinput_bg_color: String? = _tmpbrandingProperties.input_bg_color
            if (_tmpinput_bg_color == null) {
              statement.bindNull(69)
            } else {
              statement.bindText(69, _tmpinput_bg_color)
            }
            val _tmplink_color: String? = _tmpbrandingProperties.link_color
            if (_tmplink_color == null) {
              statement.bindNull(70)
            } else {
              statement.bindText(70, _tmplink_color)
            }
            val _tmpload_animation_color: String? =
                _tmpbrandingProperties.load_animation_color
            if (_tmpload_animation_color == null) {
              statement.bindNull(71)
            } else {
              statement.bindText(71, _tmpload_animation_color)
            }
            val _tmpmenu_icon_color: String? = _tmpbrandingProperties.menu_icon_color
            if (_tmpmenu_icon_color == null) {
              statement.bindNull(72)
            } else {
              statement.bindText(72, _tmpmenu_icon_color)
            }
            val _tmpmenu_title: String? = _tmpbrandingProperties.menu_title
            if (_tmpmenu_title == null) {
              statement.bindNull(73)
            } else {
              statement.bindText(73, _tmpmenu_title)
            }
            val _tmpmsg_delay: String? = _tmpbrandingProperties.msg_delay
            if (_tmpmsg_delay == null) {
              statement.bindNull(74)
            } else {
              statement.bindText(74, _tmpmsg_delay)
            }
            val _tmpnotification_bg_color: String? =
                _tmpbrandingProperties.notification_bg_color
            if (_tmpnotification_bg_color == null) {
              statement.bindNull(75)
            } else {
              statement.bindText(75, _tmpnotification_bg_color)
            }
            val _tmpnotification_txt_color: String? =
                _tmpbrandingProperties.notification_txt_color
            if (_tmpnotification_txt_color == null) {
              statement.bindNull(76)
            } else {
              statement.bindText(76, _tmpnotification_txt_color)
            }
            val _tmprequestor_client_version: String? =
                _tmpbrandingProperties.requestor_client_version
            if (_tmprequestor_client_version == null) {
              statement.bindNull(77)
            } else {
              statement.bindText(77, _tmprequestor_client_version)
            }
            val _tmpseperator_color: String? = _tmpbrandingProperties.seperator_color
            if (_tmpseperator_color == null) {
              statement.bindNull(78)
            } else {
              statement.bindText(78, _tmpseperator_color)
            }
            val _tmpsystem_message_color: String? =
                _tmpbrandingProperties.system_message_color
            if (_tmpsystem_message_color == null) {
              statement.bindNull(79)
            } else {
              statement.bindText(79, _tmpsystem_message_color)
            }
            val _tmptimestamp_color: String? = _tmpbrandingProperties.timestamp_color
            if (_tmptimestamp_color == null) {
              statement.bindNull(80)
            } else {
              statement.bindText(80, _tmptimestamp_color)
            }
            val _tmptype_presence_delay: String? =
                _tmpbrandingProperties.type_presence_delay
            if (_tmptype_presence_delay == null) {
              statement.bindNull(81)
            } else {
              statement.bindText(81, _tmptype_presence_delay)
            }
            val _tmpva_logo: String? = _tmpbrandingProperties.va_logo
            if (_tmpva_logo == null) {
              statement.bindNull(82)
            } else {
              statement.bindText(82, _tmpva_logo)
            }
            val _tmpva_profile: String? = _tmpbrandingProperties.va_profile
            if (_tmpva_profile == null) {
              statement.bindNull(83)
            } else {
              statement.bindText(83, _tmpva_profile)
            }
          } else {
            statement.bindNull(55)
            statement.bindNull(56)
            statement.bindNull(57)
            statement.bindNull(58)
            statement.bindNull(59)
            statement.bindNull(60)
            statement.bindNull(61)
            statement.bindNull(62)
            statement.bindNull(63)
            statement.bindNull(64)
            statement.bindNull(65)
            statement.bindNull(66)
            statement.bindNull(67)
            statement.bindNull(68)
            statement.bindNull(69)
            statement.bindNull(70)
            statement.bindNull(71)
            statement.bindNull(72)
            statement.bindNull(73)
            statement.bindNull(74)
            statement.bindNull(75)
            statement.bindNull(76)
            statement.bindNull(77)
            statement.bindNull(78)
            statement.bindNull(79)
            statement.bindNull(80)
            statement.bindNull(81)
            statement.bindNull(82)
            statement.bindNull(83)
          }
        } else {
          // A null container nulls indexes 42 through 83 in the update, just as in the insert.
          statement.bindNull(42)
          statement.bindNull(43)
          statement.bindNull(44)
          statement.bindNull(45)
          statement.bindNull(46)
          statement.bindNull(47)
          statement.bindNull(48)
          statement.bindNull(49)
          statement.bindNull(50)
          statement.bindNull(51)
          statement.bindNull(52)
          statement.bindNull(53)
          statement.bindNull(54)
          statement.bindNull(55)
          statement.bindNull(56)
          statement.bindNull(57)
          statement.bindNull(58)
          statement.bindNull(59)
          statement.bindNull(60)
          statement.bindNull(61)
          statement.bindNull(62)
          statement.bindNull(63)
          statement.bindNull(64)
          statement.bindNull(65)
          statement.bindNull(66)
          statement.bindNull(67)
          statement.bindNull(68)
          statement.bindNull(69)
          statement.bindNull(70)
          statement.bindNull(71)
          statement.bindNull(72)
          statement.bindNull(73)
          statement.bindNull(74)
          statement.bindNull(75)
          statement.bindNull(76)
          statement.bindNull(77)
          statement.bindNull(78)
          statement.bindNull(79)
          statement.bindNull(80)
          statement.bindNull(81)
          statement.bindNull(82)
          statement.bindNull(83)
        }
        // uiType and the converted uiMetadata take 84 and 85, the last SET values before the WHERE
        // key.
        val _tmpcontextualActionControl: ContextualActionControl? =
            entity.contextualActionControl
        if (_tmpcontextualActionControl != null) {
          val _tmpuiType: String? = _tmpcontextualActionControl.uiType
          if (_tmpuiType == null) {
            statement.bindNull(84)
          } else {
            statement.bindText(84, _tmpuiType)
          }
          val _tmp_8: String? = converters.convertUiMetadataToString(_tmpcontextualActionControl.uiMetadata)
          if (_tmp_8 == null) {
            statement.bindNull(85)
          } else {
            statement.bindText(85, _tmp_8)
          }
        } else {
          statement.bindNull(84)
          statement.bindNull(85)
        }
        // Index 86 is the WHERE key, the last placeholder in the SQL. If no row has this
        // singleton, nothing changes and no error is raised.
        statement.bindLong(86, entity.singleton.toLong())
      }
    }
  }

  /**
   * Runs performBlocking on the calling thread with a writable connection inside one transaction,
   * so every entity in the array is inserted or, if one throws, none are. Each entity goes through
   * INSERT OR REPLACE, so when two of them conflict on a unique column, the later one replaces the
   * earlier one.
   */
  public override fun insert(vararg obj: StartSessionInformation): Unit =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfStartSessionInformation.insert(_connection, obj)
      }

  /**
   * Single-entity insert with the same transaction and replace-on-conflict rules as the vararg
   * form. It returns nothing, so callers cannot learn whether an existing row was replaced.
   */
  public override fun insert(obj: StartSessionInformation): Unit =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfStartSessionInformation.insert(_connection, obj)
      }

  /**
   * Applies the update statement to each entity in order inside one transaction. handleMultiple's
   * count of changed rows is dropped, so an entity that matched no row is skipped without any
   * signal.
   */
  public override fun update(vararg obj: StartSessionInformation): Unit =
      performBlocking(__db, false, true) { _connection ->
        __updateAdapterOfStartSessionInformation.handleMultiple(_connection, obj)
      }

  /**
   * Deletes the row matching item.singleton inside a write transaction. The number of rows removed
   * is discarded, so deleting a record that is not stored finishes without error.
   */
  public override fun delete(item: StartSessionInformation): Unit =
      performBlocking(__db, false, true) { _connection ->
        __deleteAdapterOfStartSessionInformation.handle(_connection, item)
      }

  /**
   * Removes every row whatever its singleton, unlike delete, which removes one row by key. step is
   * called once because a DELETE returns no rows. The statement is closed in finally, so it is
   * released even when step throws.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM StartSessionInformation")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads the stored record on the calling thread through a read-only connection without a
   * transaction, and returns null when the table is empty. The SQL has no ORDER BY, so if the
   * table ever held several rows, LIMIT 1 returns whichever row SQLite yields first.
   */
  public override fun get(): StartSessionInformation? = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM StartSessionInformation LIMIT 1"
    // The statement is prepared on the connection performBlocking opens for this call and is
    // closed in the finally block below, so it never outlives the call.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Each column's position in the SELECT * result is looked up by name before stepping.
      // getColumnIndexOrThrow throws when a name is missing, so a table lacking any of the 85
      // columns fails here before any row is read. The physical column order of the table does not
      // matter.
      val _columnIndexOfGuestSessionIdentifier: Int = getColumnIndexOrThrow(_stmt, "guestSessionIdentifier")
      val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
      val _columnIndexOfConsumerId: Int = getColumnIndexOrThrow(_stmt, "consumerId")
      val _columnIndexOfConsumerAccountId: Int = getColumnIndexOrThrow(_stmt, "consumerAccountId")
      val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
      val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channelId")
      val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _columnIndexOfLiveAgentOnlyMode: Int = getColumnIndexOrThrow(_stmt, "liveAgentOnlyMode")
      val _columnIndexOfConversationState: Int = getColumnIndexOrThrow(_stmt, "conversationState")
      val _columnIndexOfSingleton: Int = getColumnIndexOrThrow(_stmt, "singleton")
      val _columnIndexOfCsrfToken: Int = getColumnIndexOrThrow(_stmt, "csrfToken")
      val _columnIndexOfLastReadMessageId: Int = getColumnIndexOrThrow(_stmt, "lastReadMessageId")
      val _columnIndexOfSyncReadStatusFrequency: Int = getColumnIndexOrThrow(_stmt, "syncReadStatusFrequency")
      val _columnIndexOfModelType: Int = getColumnIndexOrThrow(_stmt, "modelType")
      val _columnIndexOfSnapScanTimeout: Int = getColumnIndexOrThrow(_stmt, "snapScanTimeout")
      val _columnIndexOfAuxiliaryChannelId: Int = getColumnIndexOrThrow(_stmt, "auxiliaryChannelId")
      val _columnIndexOfArchivedChatEnabled: Int = getColumnIndexOrThrow(_stmt, "archivedChatEnabled")
      val _columnIndexOfDocQnAEnabled: Int = getColumnIndexOrThrow(_stmt, "docQnAEnabled")
      val _columnIndexOfFileTypesFilter: Int = getColumnIndexOrThrow(_stmt, "fileTypesFilter")
      val _columnIndexOfMaxAttachmentFileSize: Int = getColumnIndexOrThrow(_stmt, "maxAttachmentFileSize")
      val _columnIndexOfMaxAttachmentCount: Int = getColumnIndexOrThrow(_stmt, "maxAttachmentCount")
      val _columnIndexOfWebSearchEnabled: Int = getColumnIndexOrThrow(_stmt, "webSearchEnabled")
      val _columnIndexOfVoiceEnabled: Int = getColumnIndexOrThrow(_stmt, "voiceEnabled")
      val _columnIndexOfTextDirection: Int = getColumnIndexOrThrow(_stmt, "textDirection")
      val _columnIndexOfLiveAgentEnabled: Int = getColumnIndexOrThrow(_stmt, "liveAgentEnabled")
      // Session profile and contact columns carry the session_settings_ and contact_settings_
      // prefixes. The unprefixed avatar, name, status and label/value columns further down belong
      // to the branding container.
      val _columnIndexOfSessionSettingsAvatar: Int = getColumnIndexOrThrow(_stmt,
          "session_settings_avatar")
      val _columnIndexOfSessionSettingsName: Int = getColumnIndexOrThrow(_stmt, "session_settings_name")
      val _columnIndexOfContactSettingsStatus: Int = getColumnIndexOrThrow(_stmt,
          "contact_settings_status")
      val _columnIndexOfContactSettingsEmailLabel: Int = getColumnIndexOrThrow(_stmt,
          "contact_settings_email_label")
      val _columnIndexOfContactSettingsEmailValue: Int = getColumnIndexOrThrow(_stmt,
          "contact_settings_email_value")
      val _columnIndexOfContactSettingsPhoneLabel: Int = getColumnIndexOrThrow(_stmt,
          "contact_settings_phone_label")
      val _columnIndexOfContactSettingsPhoneValue: Int = getColumnIndexOrThrow(_stmt,
          "contact_settings_phone_value")
      val _columnIndexOfContactSettingsLinkLabel: Int = getColumnIndexOrThrow(_stmt,
          "contact_settings_link_label")
      val _columnIndexOfContactSettingsLinkValue: Int = getColumnIndexOrThrow(_stmt,
          "contact_settings_link_value")
      val _columnIndexOfContactSettingsTextLabel: Int = getColumnIndexOrThrow(_stmt,
          "contact_settings_text_label")
      val _columnIndexOfContactSettingsTextValue: Int = getColumnIndexOrThrow(_stmt,
          "contact_settings_text_value")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
      val _columnIndexOfAverageWaitTime: Int = getColumnIndexOrThrow(_stmt, "averageWaitTime")
      val _columnIndexOfSysId: Int = getColumnIndexOrThrow(_stmt, "sysId")
      val _columnIndexOfQueueAmbChannel: Int = getColumnIndexOrThrow(_stmt, "queueAmbChannel")
      val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfDisplay: Int = getColumnIndexOrThrow(_stmt, "display")
      val _columnIndexOfContactMenu: Int = getColumnIndexOrThrow(_stmt, "contactMenu")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfEmailLabel: Int = getColumnIndexOrThrow(_stmt, "email_label")
      val _columnIndexOfEmailValue: Int = getColumnIndexOrThrow(_stmt, "email_value")
      val _columnIndexOfPhoneLabel: Int = getColumnIndexOrThrow(_stmt, "phone_label")
      val _columnIndexOfPhoneValue: Int = getColumnIndexOrThrow(_stmt, "phone_value")
      val _columnIndexOfLinkLabel: Int = getColumnIndexOrThrow(_stmt, "link_label")
      val _columnIndexOfLinkValue: Int = getColumnIndexOrThrow(_stmt, "link_value")
      val _columnIndexOfTextLabel: Int = getColumnIndexOrThrow(_stmt, "text_label")
      val _columnIndexOfTextValue: Int = getColumnIndexOrThrow(_stmt, "text_value")
      val _columnIndexOfAgentBubbleBgColor: Int = getColumnIndexOrThrow(_stmt,
          "agent_bubble_bg_color")
      val _columnIndexOfAgentBubbleFontColor: Int = getColumnIndexOrThrow(_stmt,
          "agent_bubble_font_color")
      val _columnIndexOfBgColor: Int = getColumnIndexOrThrow(_stmt, "bg_color")
      val _columnIndexOfBotBubbleBgColor: Int = getColumnIndexOrThrow(_stmt, "bot_bubble_bg_color")
      val _columnIndexOfBotBubbleFontColor: Int = getColumnIndexOrThrow(_stmt,
          "bot_bubble_font_color")
      val _columnIndexOfBubbleBgColor: Int = getColumnIndexOrThrow(_stmt, "bubble_bg_color")
      val _columnIndexOfBubbleFontColor: Int = getColumnIndexOrThrow(_stmt, "bubble_font_color")
      val _columnIndexOfButtonBgColor: Int = getColumnIndexOrThrow(_stmt, "button_bg_color")
      val _columnIndexOfCategoryBgColor: Int = getColumnIndexOrThrow(_stmt, "category_bg_color")
      val _columnIndexOfCategoryFontColor: Int = getColumnIndexOrThrow(_stmt, "category_font_color")
      val _columnIndexOfDisabledLinkColor: Int = getColumnIndexOrThrow(_stmt, "disabled_link_color")
      val _columnIndexOfHeaderBgColor: Int = getColumnIndexOrThrow(_stmt, "header_bg_color")
      val _columnIndexOfHeaderFontColor: Int = getColumnIndexOrThrow(_stmt, "header_font_color")
      val _columnIndexOfHeaderLabel: Int = getColumnIndexOrThrow(_stmt, "header_label")
      val _columnIndexOfInputBgColor: Int = getColumnIndexOrThrow(_stmt, "input_bg_color")
      val _columnIndexOfLinkColor: Int = getColumnIndexOrThrow(_stmt, "link_color")
      val _columnIndexOfLoadAnimationColor: Int = getColumnIndexOrThrow(_stmt, "load_animation_color")
      val _columnIndexOfMenuIconColor: Int = getColumnIndexOrThrow(_stmt, "menu_icon_color")
      val _columnIndexOfMenuTitle: Int = getColumnIndexOrThrow(_stmt, "menu_title")
      val _columnIndexOfMsgDelay: Int = getColumnIndexOrThrow(_stmt, "msg_delay")
      val _columnIndexOfNotificationBgColor: Int = getColumnIndexOrThrow(_stmt,
          "notification_bg_color")
      val _columnIndexOfNotificationTxtColor: Int = getColumnIndexOrThrow(_stmt,
          "notification_txt_color")
      val _columnIndexOfRequestorClientVersion: Int = getColumnIndexOrThrow(_stmt,
          "requestor_client_version")
      val _columnIndexOfSeperatorColor: Int = getColumnIndexOrThrow(_stmt, "seperator_color")
      val _columnIndexOfSystemMessageColor: Int = getColumnIndexOrThrow(_stmt,
          "system_message_color")
      val _columnIndexOfTimestampColor: Int = getColumnIndexOrThrow(_stmt, "timestamp_color")
      val _columnIndexOfTypePresenceDelay: Int = getColumnIndexOrThrow(_stmt,
          "type_presence_delay")
      val _columnIndexOfVaLogo: Int = getColumnIndexOrThrow(_stmt, "va_logo")
      val _columnIndexOfVaProfile: Int = getColumnIndexOrThrow(_stmt, "va_profile")
      val _columnIndexOfUiType: Int = getColumnIndexOrThrow(_stmt, "uiType")
      val _columnIndexOfUiMetadata: Int = getColumnIndexOrThrow(_stmt, "uiMetadata")
      // step() returns true when a row is available. It is called only once, so at most one record
      // is built; false, meaning an empty table, leads to the null branch at the end.
      val _result: StartSessionInformation?
      if (_stmt.step()) {
        // Text columns are tested with isNull first, so a NULL becomes a Kotlin null instead of
        // being read as text.
        val _tmpGuestSessionIdentifier: String?
        if (_stmt.isNull(_columnIndexOfGuestSessionIdentifier)) {
          _tmpGuestSessionIdentifier = null
        } else {
          _tmpGuestSessionIdentifier = _stmt.getText(_columnIndexOfGuestSessionIdentifier)
        }
        val _tmpSessionId: String?
        if (_stmt.isNull(_columnIndexOfSessionId)) {
          _tmpSessionId = null
        } else {
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
        }
        val _tmpConsumerId: String?
        if (_stmt.isNull(_columnIndexOfConsumerId)) {
          _tmpConsumerId = null
        } else {
          _tmpConsumerId = _stmt.getText(_columnIndexOfConsumerId)
        }
        val _tmpConsumerAccountId: String?
        if (_stmt.isNull(_columnIndexOfConsumerAccountId)) {
          _tmpConsumerAccountId = null
        } else {
          _tmpConsumerAccountId = _stmt.getText(_columnIndexOfConsumerAccountId)
        }
        val _tmpConversationId: String?
        if (_stmt.isNull(_columnIndexOfConversationId)) {
          _tmpConversationId = null
        } else {
          _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
        }
        val _tmpChannelId: String?
        if (_stmt.isNull(_columnIndexOfChannelId)) {
          _tmpChannelId = null
        } else {
          _tmpChannelId = _stmt.getText(_columnIndexOfChannelId)
        }
        val _tmpTaskId: String?
        if (_stmt.isNull(_columnIndexOfTaskId)) {
          _tmpTaskId = null
        } else {
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
        }
        // 0 reads as false and any other integer as true; for example, 1 and 2 both give true. A
        // NULL column leaves the flag null. The Int step mirrors the Boolean-to-Int step in bind.
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfLiveAgentOnlyMode)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfLiveAgentOnlyMode).toInt()
        }
        val _tmpLiveAgentOnlyMode: Boolean? = _tmp?.let { it != 0 }
        // A NULL column gives a null state. Non-NULL text must exactly match one of the four
        // constant names, otherwise __InitialConversationState_stringToEnum throws
        // IllegalArgumentException and the whole call fails.
        val _tmpConversationState: InitialConversationState?
        if (_stmt.isNull(_columnIndexOfConversationState)) {
          _tmpConversationState = null
        } else {
          _tmpConversationState =
              __InitialConversationState_stringToEnum(_stmt.getText(_columnIndexOfConversationState))
        }
        // singleton is read with no isNull check and narrowed with toInt(), because the entity
        // holds it as an Int. bind widened it with toLong().
        val _tmpSingleton: Int
        _tmpSingleton = _stmt.getLong(_columnIndexOfSingleton).toInt()
        val _tmpCsrfToken: String?
        if (_stmt.isNull(_columnIndexOfCsrfToken)) {
          _tmpCsrfToken = null
        } else {
          _tmpCsrfToken = _stmt.getText(_columnIndexOfCsrfToken)
        }
        val _tmpLastReadMessageId: String?
        if (_stmt.isNull(_columnIndexOfLastReadMessageId)) {
          _tmpLastReadMessageId = null
        } else {
          _tmpLastReadMessageId = _stmt.getText(_columnIndexOfLastReadMessageId)
        }
        // These required values are read without isNull checks: syncReadStatusFrequency and
        // snapScanTimeout as 64-bit integers, and modelType as text. __ModelType_stringToEnum must
        // recognise that text, otherwise it throws IllegalArgumentException.
        val _tmpSyncReadStatusFrequency: Long
        _tmpSyncReadStatusFrequency = _stmt.getLong(_columnIndexOfSyncReadStatusFrequency)
        val _tmpModelType: ModelType
        _tmpModelType = __ModelType_stringToEnum(_stmt.getText(_columnIndexOfModelType))
        val _tmpSnapScanTimeout: Long
        _tmpSnapScanTimeout = _stmt.getLong(_columnIndexOfSnapScanTimeout)
        val _tmpAuxiliaryChannelId: String?
        if (_stmt.isNull(_columnIndexOfAuxiliaryChannelId)) {
          _tmpAuxiliaryChannelId = null
        } else {
          _tmpAuxiliaryChannelId = _stmt.getText(_columnIndexOfAuxiliaryChannelId)
        }
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfArchivedChatEnabled)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfArchivedChatEnabled).toInt()
        }
        val _tmpArchivedChatEnabled: Boolean? = _tmp_1?.let { it != 0 }
        // Read as text without an isNull check and parsed by converters.convertStringToBoolean,
        // the inverse of the text bind wrote at index 18. webSearchEnabled at index 22 is read the
        // same way below.
        val _tmpDocQnAEnabled: Boolean
        val _tmp_2: String
        _tmp_2 = _stmt.getText(_columnIndexOfDocQnAEnabled)
        _tmpDocQnAEnabled = converters.convertStringToBoolean(_tmp_2)
        val _tmpFileTypesFilter: String?
        if (_stmt.isNull(_columnIndexOfFileTypesFilter)) {
          _tmpFileTypesFilter = null
        } else {
          _tmpFileTypesFilter = _stmt.getText(_columnIndexOfFileTypesFilter)
        }
        // Nullable limits are read back with toInt(), which keeps the low 32 bits of the stored
        // integer. Values written by this DAO came from Ints, so they round-trip unchanged.
        val _tmpMaxAttachmentFileSize: Int?
        if (_stmt.isNull(_columnIndexOfMaxAttachmentFileSize)) {
          _tmpMaxAttachmentFileSize = null
        } else {
          _tmpMaxAttachmentFileSize = _stmt.getLong(_columnIndexOfMaxAttachmentFileSize).toInt()
        }
        val _tmpMaxAttachmentCount: Int?
        if (_stmt.isNull(_columnIndexOfMaxAttachmentCount)) {
          _tmpMaxAttachmentCount = null
        } else {
          _tmpMaxAttachmentCount = _stmt.getLong(_columnIndexOfMaxAttachmentCount).toInt()
        }
        val _tmpWebSearchEnabled: Boolean
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfWebSearchEnabled)
        _tmpWebSearchEnabled = converters.convertStringToBoolean(_tmp_3)
        val _tmp_4: Int?
        if (_stmt.isNull(_columnIndexOfVoiceEnabled)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_columnIndexOfVoiceEnabled).toInt()
        }
        val _tmpVoiceEnabled: Boolean? = _tmp_4?.let { it != 0 }
        val _tmpTextDirection: String?
        if (_stmt.isNull(_columnIndexOfTextDirection)) {
          _tmpTextDirection = null
        } else {
          _tmpTextDirection = _stmt.getText(_columnIndexOfTextDirection)
        }
        val _tmp_5: Int?
        if (_stmt.isNull(_columnIndexOfLiveAgentEnabled)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getLong(_columnIndexOfLiveAgentEnabled).toInt()
        }
        val _tmpLiveAgentEnabled: Boolean? = _tmp_5?.let { it != 0 }
        // The profile is rebuilt only when at least one of its two columns is non-NULL. For
        // example, a NULL avatar with a name set gives VirtualAgentProfile(avatar = null, name =
        // that text). Two NULLs give a null profile, even if the stored entity had a profile with
        // both fields null.
        val _tmpVirtualAgentProfile: VirtualAgentProfile?
        if (_stmt.isNull(_columnIndexOfSessionSettingsAvatar) && _stmt.isNull(_columnIndexOfSessionSettingsName))
            {
          _tmpVirtualAgentProfile = null
        } else {
          val _tmpAvatar: String?
          if (_stmt.isNull(_columnIndexOfSessionSettingsAvatar)) {
            _tmpAvatar = null
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfSessionSettingsAvatar)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfSessionSettingsName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfSessionSettingsName)
          }
          _tmpVirtualAgentProfile = VirtualAgentProfile(
            avatar = _tmpAvatar,
            name = _tmpName,
          )
        }
        // ContactSettings is null only when all nine contact_settings_ columns are NULL. Any
        // single value, even status alone, produces an object whose other parts follow their own
        // null rules.
        val _tmpContactSettings: ContactSettings?
        if (_stmt.isNull(_columnIndexOfContactSettingsStatus) &&
            _stmt.isNull(_columnIndexOfContactSettingsEmailLabel) &&
            _stmt.isNull(_columnIndexOfContactSettingsEmailValue) &&
            _stmt.isNull(_columnIndexOfContactSettingsPhoneLabel) &&
            _stmt.isNull(_columnIndexOfContactSettingsPhoneValue) &&
            _stmt.isNull(_columnIndexOfContactSettingsLinkLabel) &&
            _stmt.isNull(_columnIndexOfContactSettingsLinkValue) &&
            _stmt.isNull(_columnIndexOfContactSettingsTextLabel) &&
            _stmt.isNull(_columnIndexOfContactSettingsTextValue)) {
          _tmpContactSettings = null
        } else {
          val _tmpStatus: Boolean?
          val _tmp_6: Int?
          if (_stmt.isNull(_columnIndexOfContactSettingsStatus)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfContactSettingsStatus).toInt()
          }
          _tmpStatus = _tmp_6?.let { it != 0 }
          // Each field pair follows one rule: if both columns are NULL the field is null,
          // otherwise a ContactSettingsField is built from whichever of label and value are set.
          val _tmpEmail: ContactSettingsField?
          if (_stmt.isNull(_columnIndexOfContactSettingsEmailLabel) &&
              _stmt.isNull(_columnIndexOfContactSettingsEmailValue)) {
            _tmpEmail = null
          } else {
            val _tmpLabel: String?
            if (_stmt.isNull(_columnIndexOfContactSettingsEmailLabel)) {
              _tmpLabel = null
            } else {
              _tmpLabel = _stmt.getText(_columnIndexOfContactSettingsEmailLabel)
            }
            val _tmpValue: String?
            if (_stmt.isNull(_columnIndexOfContactSettingsEmailValue)) {
              _tmpValue = null
            } else {
              _tmpValue = _stmt.getText(_columnIndexOfContactSettingsEmailValue)
            }
            _tmpEmail = ContactSettingsField(
              label = _tmpLabel,
              value = _tmpValue,
            )
          }
          val _tmpPhone: ContactSettingsField?
          if (_stmt.isNull(_columnIndexOfContactSettingsPhoneLabel) &&
              _stmt.isNull(_columnIndexOfContactSettingsPhoneValue)) {
            _tmpPhone = null
          } else {
            val _tmpLabel_1: String?
            if (_stmt.isNull(_columnIndexOfContactSettingsPhoneLabel)) {
              _tmpLabel_1 = null
            } else {
              _tmpLabel_1 = _stmt.getText(_columnIndexOfContactSettingsPhoneLabel)
            }
            val _tmpValue_1: String?
            if (_stmt.isNull(_columnIndexOfContactSettingsPhoneValue)) {
              _tmpValue_1 = null
            } else {
              _tmpValue_1 = _stmt.getText(_columnIndexOfContactSettingsPhoneValue)
            }
            _tmpPhone = ContactSettingsField(
              label = _tmpLabel_1,
              value = _tmpValue_1,
            )
          }
          val _tmpLink: ContactSettingsField?
          if (_stmt.isNull(_columnIndexOfContactSettingsLinkLabel) &&
              _stmt.isNull(_columnIndexOfContactSettingsLinkValue)) {
            _tmpLink = null
          } else {
            val _tmpLabel_2: String?
            if (_stmt.isNull(_columnIndexOfContactSettingsLinkLabel)) {
              _tmpLabel_2 = null
            } else {
              _tmpLabel_2 = _stmt.getText(_columnIndexOfContactSettingsLinkLabel)
            }
            val _tmpValue_2: String?
            if (_stmt.isNull(_columnIndexOfContactSettingsLinkValue)) {
              _tmpValue_2 = null
            } else {
              _tmpValue_2 = _stmt.getText(_columnIndexOfContactSettingsLinkValue)
            }
            _tmpLink = ContactSettingsField(
              label = _tmpLabel_2,
              value = _tmpValue_2,
            )
          }
          val _tmpText: ContactSettingsField?
          if (_stmt.isNull(_columnIndexOfContactSettingsTextLabel) &&
              _stmt.isNull(_columnIndexOfContactSettingsTextValue)) {
            _tmpText = null
          } else {
            val _tmpLabel_3: String?
            if (_stmt.isNull(_columnIndexOfContactSettingsTextLabel)) {
              _tmpLabel_3 = null
            } else {
              _tmpLabel_3 = _stmt.getText(_columnIndexOfContactSettingsTextLabel)
            }
            val _tmpValue_3: String?
            if (_stmt.isNull(_columnIndexOfContactSettingsTextValue)) {
              _tmpValue_3 = null
            } else {
              _tmpValue_3 = _stmt.getText(_columnIndexOfContactSettingsTextValue)
            }
            _tmpText = ContactSettingsField(
              label = _tmpLabel_3,
              value = _tmpValue_3,
            )
          }
          _tmpContactSettings = ContactSettings(
            status = _tmpStatus,
            email = _tmpEmail,
            phone = _tmpPhone,
            link = _tmpLink,
            text = _tmpText,
          )
        }
        // SessionSettings is always constructed, even when all its columns are NULL. This matches
        // bind, which never treats settings as absent.
        val _tmpSettings: SessionSettings = SessionSettings(
          virtualAgentProfile = _tmpVirtualAgentProfile,
          contactSettings = _tmpContactSettings,
          voiceEnabled = _tmpVoiceEnabled,
          textDirection = _tmpTextDirection,
          liveAgentEnabled = _tmpLiveAgentEnabled,
        )
        // SupportQueue is null only when all five queue columns are NULL. active is decoded from
        // 1/0 like the other flags.
        val _tmpSupportQueue: SupportQueue?
        if (_stmt.isNull(_columnIndexOfType) && _stmt.isNull(_columnIndexOfActive) &&
            _stmt.isNull(_columnIndexOfAverageWaitTime) && _stmt.isNull(_columnIndexOfSysId) &&
            _stmt.isNull(_columnIndexOfQueueAmbChannel)) {
          _tmpSupportQueue = null
        } else {
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpActive: Boolean?
          val _tmp_7: Int?
          if (_stmt.isNull(_columnIndexOfActive)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfActive).toInt()
          }
          _tmpActive = _tmp_7?.let { it != 0 }
          val _tmpAverageWaitTime: String?
          if (_stmt.isNull(_columnIndexOfAverageWaitTime)) {
            _tmpAverageWaitTime = null
          } else {
            _tmpAverageWaitTime = _stmt.getText(_columnIndexOfAverageWaitTime)
          }
          val _tmpSysId: String?
          if (_stmt.isNull(_columnIndexOfSysId)) {
            _tmpSysId = null
          } else {
            _tmpSysId = _stmt.getText(_columnIndexOfSysId)
          }
          val _tmpQueueAmbChannel: String?
          if (_stmt.isNull(_columnIndexOfQueueAmbChannel)) {
            _tmpQueueAmbChannel = null
          } else {
            _tmpQueueAmbChannel = _stmt.getText(_columnIndexOfQueueAmbChannel)
          }
          _tmpSupportQueue = SupportQueue(
            type = _tmpType,
            active = _tmpActive,
            averageWaitTime = _tmpAverageWaitTime,
            sysId = _tmpSysId,
            queueAmbChannel = _tmpQueueAmbChannel,
          )
        }
        // The container is null only when all 42 of its columns are NULL. A single non-NULL value
        // is enough to build it; for example, bg_color alone yields a container with a null
        // profile, a null contact menu and null contact settings, and a BrandingProperties holding
        // only bg_color.
        val _tmpBrandingSettings: BrandingSettingsContainer?
        if (_stmt.isNull(_columnIndexOfAvatar) && _stmt.isNull(_columnIndexOfName) &&
            _stmt.isNull(_columnIndexOfDisplay) && _stmt.isNull(_columnIndexOfContactMenu) &&
            _stmt.isNull(_columnIndexOfStatus) && _stmt.isNull(_columnIndexOfEmailLabel) &&
            _stmt.isNull(_columnIndexOfEmailValue) && _stmt.isNull(_columnIndexOfPhoneLabel) &&
            _stmt.isNull(_columnIndexOfPhoneValue) && _stmt.isNull(_columnIndexOfLinkLabel) &&
            _stmt.isNull(_columnIndexOfLinkValue) && _stmt.isNull(_columnIndexOfTextLabel) &&
            _stmt.isNull(_columnIndexOfTextValue) &&
            _stmt.isNull(_columnIndexOfAgentBubbleBgColor) &&
            _stmt.isNull(_columnIndexOfAgentBubbleFontColor) && _stmt.isNull(_columnIndexOfBgColor) &&
            _stmt.isNull(_columnIndexOfBotBubbleBgColor) &&
            _stmt.isNull(_columnIndexOfBotBubbleFontColor) &&
            _stmt.isNull(_columnIndexOfBubbleBgColor) && _stmt.isNull(_columnIndexOfBubbleFontColor) &&
            _stmt.isNull(_columnIndexOfButtonBgColor) && _stmt.isNull(_columnIndexOfCategoryBgColor) &&
            _stmt.isNull(_columnIndexOfCategoryFontColor) &&
            _stmt.isNull(_columnIndexOfDisabledLinkColor) &&
            _stmt.isNull(_columnIndexOfHeaderBgColor) && _stmt.isNull(_columnIndexOfHeaderFontColor)
            && _stmt.isNull(_columnIndexOfHeaderLabel) && _stmt.isNull(_columnIndexOfInputBgColor)
            && _stmt.isNull(_columnIndexOfLinkColor) &&
            _stmt.isNull(_columnIndexOfLoadAnimationColor) && _stmt.isNull(_columnIndexOfMenuIconColor)
            && _stmt.isNull(_columnIndexOfMenuTitle) && _stmt.isNull(_columnIndexOfMsgDelay) &&
            _stmt.isNull(_columnIndexOfNotificationBgColor) &&
            _stmt.isNull(_columnIndexOfNotificationTxtColor) &&
            _stmt.isNull(_columnIndexOfRequestorClientVersion) &&
            _stmt.isNull(_columnIndexOfSeperatorColor) &&
            _stmt.isNull(_columnIndexOfSystemMessageColor) &&
            _stmt.isNull(_columnIndexOfTimestampColor) &&
            _stmt.isNull(_columnIndexOfTypePresenceDelay) && _stmt.isNull(_columnIndexOfVaLogo) &&
            _stmt.isNull(_columnIndexOfVaProfile)) {
          _tmpBrandingSettings = null
        } else {
          val _tmpVirtualAgentProfile_1: VirtualAgentProfile?
          if (_stmt.isNull(_columnIndexOfAvatar) && _stmt.isNull(_columnIndexOfName)) {
            _tmpVirtualAgentProfile_1 = null
          } else {
            val _tmpAvatar_1: String?
            if (_stmt.isNull(_columnIndexOfAvatar)) {
              _tmpAvatar_1 = null
            } else {
              _tmpAvatar_1 = _stmt.getText(_columnIndexOfAvatar)
            }
            val _tmpName_1: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName_1 = null
            } else {
              _tmpName_1 = _stmt.getText(_columnIndexOfName)
            }
            _tmpVirtualAgentProfile_1 = VirtualAgentProfile(
              avatar = _tmpAvatar_1,
              name = _tmpName_1,
            )
          }
          // Built when display or contactMenu is non-NULL. The list column is then read with
          // getText without its own isNull check and must convert to a non-null list.
          val _tmpContactMenuSettings: ContactMenuSettings?
          if (_stmt.isNull(_columnIndexOfDisplay) && _stmt.isNull(_columnIndexOfContactMenu)) {
            _tmpContactMenuSettings = null
          } else {
            val _tmpDisplay: Boolean?
            val _tmp_8: Int?
            if (_stmt.isNull(_columnIndexOfDisplay)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _stmt.getLong(_columnIndexOfDisplay).toInt()
            }
            _tmpDisplay = _tmp_8?.let { it != 0 }
            val _tmpContactMenu: List<ContactMenuSettingsItem>
            val _tmp_9: String
            _tmp_9 = _stmt.getText(_columnIndexOfContactMenu)
            // A null converter result ends the read through error(), which throws
            // IllegalStateException. A row whose contact menu text the converter turns into null
            // therefore cannot be loaded.
            val _tmpContactMenuList: List<ContactMenuSettingsItem>? =
                converters.convertStringToContactMenuSettingsItemList(_tmp_9)
            if (_tmpContactMenuList == null) {
              error("Expected NON-NULL 'kotlin.collections.List<com.zennetec.nowchat.network.ContactMenuSettingsItem>', but it was NULL.")
            } else {
              _tmpContactMenu = _tmpContactMenuList
            }
            _tmpContactMenuSettings = ContactMenuSettings(
              display = _tmpDisplay,
              contactMenu = _tmpContactMenu,
            )
          }
          // The branding ContactSettings reads the unprefixed status, email_label, email_value and
          // following columns, using the same nine-column null rule as the session contact
          // settings.
          val _tmpContactSettings_1: ContactSettings?
          if (_stmt.isNull(_columnIndexOfStatus) && _stmt.isNull(_columnIndexOfEmailLabel) &&
              _stmt.isNull(_columnIndexOfEmailValue) && _stmt.isNull(_columnIndexOfPhoneLabel) &&
              _stmt.isNull(_columnIndexOfPhoneValue) && _stmt.isNull(_columnIndexOfLinkLabel) &&
              _stmt.isNull(_columnIndexOfLinkValue) && _stmt.isNull(_columnIndexOfTextLabel) &&
              _stmt.isNull(_columnIndexOfTextValue)) {
            _tmpContactSettings_1 = null
          } else {
            val _tmpStatus_1: Boolean?
            val _tmp_10: Int?
            if (_stmt.isNull(_columnIndexOfStatus)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _stmt.getLong(_columnIndexOfStatus).toInt()
            }
            _tmpStatus_1 = _tmp_10?.let { it != 0 }
            val _tmpEmail_1: ContactSettingsField?
            if (_stmt.isNull(_columnIndexOfEmailLabel) && _stmt.isNull(_columnIndexOfEmailValue)) {
              _tmpEmail_1 = null
            } else {
              val _tmpLabel_4: String?
              if (_stmt.isNull(_columnIndexOfEmailLabel)) {
                _tmpLabel_4 = null
              } else {
                _tmpLabel_4 = _stmt.getText(_columnIndexOfEmailLabel)
              }
              val _tmpValue_4: String?
              if (_stmt.isNull(_columnIndexOfEmailValue)) {
                _tmpValue_4 = null
              } else {
                _tmpValue_4 = _stmt.getText(_columnIndexOfEmailValue)
              }
              _tmpEmail_1 = ContactSettingsField(
                label = _tmpLabel_4,
                value = _tmpValue_4,
              )
            }
            val _tmpPhone_1: ContactSettingsField?
            if (_stmt.isNull(_columnIndexOfPhoneLabel) && _stmt.isNull(_columnIndexOfPhoneValue)) {
              _tmpPhone_1 = null
            } else {
              val _tmpLabel_5: String?
              if (_stmt.isNull(_columnIndexOfPhoneLabel)) {
                _tmpLabel_5 = null
              } else {
                _tmpLabel_5 = _stmt.getText(_columnIndexOfPhoneLabel)
              }
              val _tmpValue_5: String?
              if (_stmt.isNull(_columnIndexOfPhoneValue)) {
                _tmpValue_5 = null
              } else {
                _tmpValue_5 = _stmt.getText(_columnIndexOfPhoneValue)
              }
              _tmpPhone_1 = ContactSettingsField(
                label = _tmpLabel_5,
                value = _tmpValue_5,
              )
            }
            val _tmpLink_1: ContactSettingsField?
            if (_stmt.isNull(_columnIndexOfLinkLabel) && _stmt.isNull(_columnIndexOfLinkValue)) {
              _tmpLink_1 = null
            } else {
              val _tmpLabel_6: String?
              if (_stmt.isNull(_columnIndexOfLinkLabel)) {
                _tmpLabel_6 = null
              } else {
                _tmpLabel_6 = _stmt.getText(_columnIndexOfLinkLabel)
              }
              val _tmpValue_6: String?
              if (_stmt.isNull(_columnIndexOfLinkValue)) {
                _tmpValue_6 = null
              } else {
                _tmpValue_6 = _stmt.getText(_columnIndexOfLinkValue)
              }
              _tmpLink_1 = ContactSettingsField(
                label = _tmpLabel_6,
                value = _tmpValue_6,
              )
            }
            val _tmpText_1: ContactSettingsField?
            if (_stmt.isNull(_columnIndexOfTextLabel) && _stmt.isNull(_columnIndexOfTextValue)) {
              _tmpText_1 = null
            } else {
              val _tmpLabel_7: String?
              if (_stmt.isNull(_columnIndexOfTextLabel)) {
                _tmpLabel_7 = null
              } else {
                _tmpLabel_7 = _stmt.getText(_columnIndexOfTextLabel)
              }
              val _tmpValue_7: String?
              if (_stmt.isNull(_columnIndexOfTextValue)) {
                _tmpValue_7 = null
              } else {
                _tmpValue_7 = _stmt.getText(_columnIndexOfTextValue)
              }
              _tmpText_1 = ContactSettingsField(
                label = _tmpLabel_7,
                value = _tmpValue_7,
              )
            }
            _tmpContactSettings_1 = ContactSettings(
              status = _tmpStatus_1,
              email = _tmpEmail_1,
              phone = _tmpPhone_1,
              link = _tmpLink_1,
              text = _tmpText_1,
            )
          }
          // BrandingProperties is null only when all 29 of its columns are NULL. Otherwise each
          // property is copied as text or left null on its own.
          val _tmpBrandingProperties: BrandingProperties?
          if (_stmt.isNull(_columnIndexOfAgentBubbleBgColor) &&
              _stmt.isNull(_columnIndexOfAgentBubbleFontColor) && _stmt.isNull(_columnIndexOfBgColor)
              && _stmt.isNull(_columnIndexOfBotBubbleBgColor) &&
              _stmt.isNull(_columnIndexOfBotBubbleFontColor) &&
              _stmt.isNull(_columnIndexOfBubbleBgColor) &&
              _stmt.isNull(_columnIndexOfBubbleFontColor) &&
              _stmt.isNull(_columnIndexOfButtonBgColor) && _stmt.isNull(_columnIndexOfCategoryBgColor)
              && _stmt.isNull(_columnIndexOfCategoryFontColor) &&
              _stmt.isNull(_columnIndexOfDisabledLinkColor) &&
              _stmt.isNull(_columnIndexOfHeaderBgColor) &&
              _stmt.isNull(_columnIndexOfHeaderFontColor) &&
              _stmt.isNull(_columnIndexOfHeaderLabel) && _stmt.isNull(_columnIndexOfInputBgColor) &&
              _stmt.isNull(_columnIndexOfLinkColor) && _stmt.isNull(_columnIndexOfLoadAnimationColor)
              && _stmt.isNull(_columnIndexOfMenuIconColor) && _stmt.isNull(_columnIndexOfMenuTitle) &&
              _stmt.isNull(_columnIndexOfMsgDelay) &&
              _stmt.isNull(_columnIndexOfNotificationBgColor) &&
              _stmt.isNull(_columnIndexOfNotificationTxtColor) &&
              _stmt.isNull(_columnIndexOfRequestorClientVersion) &&
              _stmt.isNull(_columnIndexOfSeperatorColor) &&
              _stmt.isNull(_columnIndexOfSystemMessageColor) &&
              _stmt.isNull(_columnIndexOfTimestampColor) &&
              _stmt.isNull(_columnIndexOfTypePresenceDelay) && _stmt.isNull(_columnIndexOfVaLogo) &&
              _stmt.isNull(_columnIndexOfVaProfile)) {
            _tmpBrandingProperties = null
          } else {
            val _tmpAgent_bubble_bg_color: String?
            if (_stmt.isNull(_columnIndexOfAgentBubbleBgColor)) {
              _tmpAgent_bubble_bg_color = null
            } else {
              _tmpAgent_bubble_bg_color = _stmt.getText(_columnIndexOfAgentBubbleBgColor)
            }
            val _tmpAgent_bubble_font_color: String?
            if (_stmt.isNull(_columnIndexOfAgentBubbleFontColor)) {
              _tmpAgent_bubble_font_color = null
            } else {
              _tmpAgent_bubble_font_color = _stmt.getText(_columnIndexOfAgentBubbleFontColor)
            }
            val _tmpBg_color: String?
            if (_stmt.isNull(_columnIndexOfBgColor)) {
              _tmpBg_color = null
            } else {
              _tmpBg_color = _stmt.getText(_columnIndexOfBgColor)
            }
            val _tmpBot_bubble_bg_color: String?
            if (_stmt.isNull(_columnIndexOfBotBubbleBgColor)) {
              _tmpBot_bubble_bg_color = null
            } else {
              _tmpBot_bubble_bg_color = _stmt.getText(_columnIndexOfBotBubbleBgColor)
            }
            val _tmpBot_bubble_font_color: String?
            if (_stmt.isNull(_columnIndexOfBotBubbleFontColor)) {
              _tmpBot_bubble_font_color = null
            } else {
              _tmpBot_bubble_font_color = _stmt.getText(_columnIndexOfBotBubbleFontColor)
            }
            val _tmpBubble_bg_color: String?
            if (_stmt.isNull(_columnIndexOfBubbleBgColor)) {
              _tmpBubble_bg_color = null
            } else {
              _tmpBubble_bg_color = _stmt.getText(_columnIndexOfBubbleBgColor)
            }
            val _tmpBubble_font_color: String?
            if (_stmt.isNull(_columnIndexOfBubbleFontColor)) {
              _tmpBubble_font_color = null
            } else {
              _tmpBubble_font_color = _stmt.getText(_columnIndexOfBubbleFontColor)
            }
            val _tmpButton_bg_color: String?
            if (_stmt.isNull(_columnIndexOfButtonBgColor)) {
              _tmpButton_bg_color = null
            } else {
              _tmpButton_bg_color = _stmt.getText(_columnIndexOfButtonBgColor)
            }
            val _tmpCategory_bg_color: String?
            if (_stmt.isNull(_columnIndexOfCategoryBgColor)) {
              _tmpCategory_bg_color = null
            } else {
              _tmpCategory_bg_color = _stmt.getText(_columnIndexOfCategoryBgColor)
            }
            val _tmpCategory_font_color: String?
            if (_stmt.isNull(_columnIndexOfCategoryFontColor)) {
              _tmpCategory_font_color = null
            } else {
              _tmpCategory_font_color = _stmt.getText(_columnIndexOfCategoryFontColor)
            }
            val _tmpDisabled_link_color: String?
            if (_stmt.isNull(_columnIndexOfDisabledLinkColor)) {
              _tmpDisabled_link_color = null
            } else {
              _tmpDisabled_link_color = _stmt.getText(_columnIndexOfDisabledLinkColor)
            }
            val _tmpHeader_bg_color: String?
            if (_stmt.isNull(_columnIndexOfHeaderBgColor)) {
              _tmpHeader_bg_color = null
            } else {
              _tmpHeader_bg_color = _stmt.getText(_columnIndexOfHeaderBgColor)
            }
            val _tmpHeader_font_color: String?
            if (_stmt.isNull(_columnIndexOfHeaderFontColor)) {
              _tmpHeader_font_color = null
            } else {
              _tmpHeader_font_color = _stmt.getText(_columnIndexOfHeaderFontColor)
            }
            val _tmpHeader_label: String?
            if (_stmt.isNull(_columnIndexOfHeaderLabel)) {
              _tmpHeader_label = null
            } else {
              _tmpHeader_label = _stmt.getText(_columnIndexOfHeaderLabel)
            }
            val _tmpInput_bg_color: String?
            if (_stmt.isNull(_columnIndexOfInputBgColor)) {
              _tmpInput_bg_color = null
            } else {
              _tmpInput_bg_color = _stmt.getText(_columnIndexOfInputBgColor)
            }
            val _tmpLink_color: String?
            if (_stmt.isNull(_columnIndexOfLinkColor)) {
              _tmpLink_color = null
            } else {
              _tmpLink_color = _stmt.getText(_columnIndexOfLinkColor)
            }
            val _tmpLoad_animation_color: String?
            if (_stmt.isNull(_columnIndexOfLoadAnimationColor)) {
              _tmpLoad_animation_color = null
            } else {
              _tmpLoad_animation_color = _stmt.getText(_columnIndexOfLoadAnimationColor)
            }
            val _tmpMenu_icon_color: String?
            if (_stmt.isNull(_columnIndexOfMenuIconColor)) {
              _tmpMenu_icon_color = null
            } else {
              _tmpMenu_icon_color = _stmt.getText(_columnIndexOfMenuIconColor)
            }
            val _tmpMenu_title: String?
            if (_stmt.isNull(_columnIndexOfMenuTitle)) {
              _tmpMenu_title = null
            } else {
              _tmpMenu_title = _stmt.getText(_columnIndexOfMenuTitle)
            }
            val _tmpMsg_delay: String?
            if (_stmt.isNull(_columnIndexOfMsgDelay)) {
              _tmpMsg_delay = null
            } else {
              _tmpMsg_delay = _stmt.getText(_columnIndexOfMsgDelay)
            }
            val _tmpNotification_bg_color: String?
            if (_stmt.isNull(_columnIndexOfNotificationBgColor)) {
              _tmpNotification_bg_color = null
            } else {
              _tmpNotification_bg_color = _stmt.getText(_columnIndexOfNotificationBgColor)
            }
            val _tmpNotification_txt_color: String?
            if (_stmt.isNull(_columnIndexOfNotificationTxtColor)) {
              _tmpNotification_txt_color = null
            } else {
              _tmpNotification_txt_color = _stmt.getText(_columnIndexOfNotificationTxtColor)
            }
            val _tmpRequestor_client_version: String?
            if (_stmt.isNull(_columnIndexOfRequestorClientVersion)) {
              _tmpRequestor_client_version = null
            } else {
              _tmpRequestor_client_version = _stmt.getText(_columnIndexOfRequestorClientVersion)
            }
            val _tmpSeperator_color: String?
            if (_stmt.isNull(_columnIndexOfSeperatorColor)) {
              _tmpSeperator_color = null
            } else {
              _tmpSeperator_color = _stmt.getText(_columnIndexOfSeperatorColor)
            }
            val _tmpSystem_message_color: String?
            if (_stmt.isNull(_columnIndexOfSystemMessageColor)) {
              _tmpSystem_message_color = null
            } else {
              _tmpSystem_message_color = _stmt.getText(_columnIndexOfSystemMessageColor)
            }
            val _tmpTimestamp_color: String?
            if (_stmt.isNull(_columnIndexOfTimestampColor)) {
              _tmpTimestamp_color = null
            } else {
              _tmpTimestamp_color = _stmt.getText(_columnIndexOfTimestampColor)
            }
            val _tmpType_presence_delay: String?
            if (_stmt.isNull(_columnIndexOfTypePresenceDelay)) {
              _tmpType_presence_delay = null
            } else {
              _tmpType_presence_delay = _stmt.getText(_columnIndexOfTypePresenceDelay)
            }
            val _tmpVa_logo: String?
            if (_stmt.isNull(_columnIndexOfVaLogo)) {
              _tmpVa_logo = null
            } else {
              _tmpVa_logo = _stmt.getText(_columnIndexOfVaLogo)
            }
            val _tmpVa_profile: String?
            if (_stmt.isNull(_columnIndexOfVaProfile)) {
              _tmpVa_profile = null
            } else {
              _tmpVa_profile = _stmt.getText(_columnIndexOfVaProfile)
            }
            // Constructor arguments are passed by name, so their order does not have to match the
            // column order used in bind.
            _tmpBrandingProperties = BrandingProperties(
              agent_bubble_bg_color = _tmpAgent_bubble_bg_color,
              agent_bubble_font_color = _tmpAgent_bubble_font_color,
              bg_color = _tmpBg_color,
              bot_bubble_bg_color = _tmpBot_bubble_bg_color,
              bot_bubble_font_color = _tmpBot_bubble_font_color,
              bubble_bg_color = _tmpBubble_bg_color,
              bubble_font_color = _tmpBubble_font_color,
              button_bg_color = _tmpButton_bg_color,
              category_bg_color = _tmpCategory_bg_color,
              category_font_color = _tmpCategory_font_color,
              disabled_link_color = _tmpDisabled_link_color,
              header_bg_color = _tmpHeader_bg_color,
              header_font_color = _tmpHeader_font_color,
              header_label = _tmpHeader_label,
              input_bg_color = _tmpInput_bg_color,
              link_color = _tmpLink_color,
              load_animation_color = _tmpLoad_animation_color,
              menu_icon_color = _tmpMenu_icon_color,
              menu_title = _tmpMenu_title,
              msg_delay = _tmpMsg_delay,
              notification_bg_color = _tmpNotification_bg_color,
              notification_txt_color = _tmpNotification_txt_color,
              requestor_client_version = _tmpRequestor_client_version,
              seperator_color = _tmpSeperator_color,
              system_message_color = _tmpSystem_message_color,
              timestamp_color = _tmpTimestamp_color,
              type_presence_delay = _tmpType_presence_delay,
              va_logo = _tmpVa_logo,
              va_profile = _tmpVa_profile,
            )
          }
          // The container is built from four parts, and any of them may be null as decided by the
          // checks above.
          _tmpBrandingSettings = BrandingSettingsContainer(
            virtualAgentProfile = _tmpVirtualAgentProfile_1,
            contactMenuSettings = _tmpContactMenuSettings,
            contactSettings = _tmpContactSettings_1,
            brandingProperties = _tmpBrandingProperties,
          )
        }
        // ContextualActionControl is built when uiType or uiMetadata is non-NULL. Inside it,
        // uiMetadata is required: a NULL column, or text the converter turns into null, reaches
        // error() and throws IllegalStateException. A row with uiType set and uiMetadata NULL
        // therefore cannot be loaded.
        val _tmpContextualActionControl: ContextualActionControl?
        if (_stmt.isNull(_columnIndexOfUiType) && _stmt.isNull(_columnIndexOfUiMetadata)) {
          _tmpContextualActionControl = null
        } else {
          val _tmpUiType: String?
          if (_stmt.isNull(_columnIndexOfUiType)) {
            _tmpUiType = null
          } else {
            _tmpUiType = _stmt.getText(_columnIndexOfUiType)
          }
          // _tmp_12 holds the raw text and _tmp_11 the converted object. Keeping them apart lets a
          // NULL column and a converter that returns null end at the same check below.
          val _tmpUiMetadata: UiMetadata
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfUiMetadata)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfUiMetadata)
          }
          val _tmp_11: UiMetadata?
          if (_tmp_12 == null) {
            _tmp_11 = null
          } else {
            _tmp_11 = converters.convertStringToUiMetadata(_tmp_12)
          }
          if (_tmp_11 == null) {
            error("Expected NON-NULL 'com.zennetec.nowchat.network.UiMetadata', but it was NULL.")
          } else {
            _tmpUiMetadata = _tmp_11
          }
          _tmpContextualActionControl = ContextualActionControl(
            uiType = _tmpUiType,
            uiMetadata = _tmpUiMetadata,
          )
        }
        // settings is always non-null here, while supportQueue, brandingSettings and
        // contextualActionControl may be null as decided above.
        _result = StartSessionInformation(
          guestSessionIdentifier = _tmpGuestSessionIdentifier,
          sessionId = _tmpSessionId,
          consumerId = _tmpConsumerId,
          consumerAccountId = _tmpConsumerAccountId,
          conversationId = _tmpConversationId,
          channelId = _tmpChannelId,
          taskId = _tmpTaskId,
          settings = _tmpSettings,
          supportQueue = _tmpSupportQueue,
          liveAgentOnlyMode = _tmpLiveAgentOnlyMode,
          brandingSettings = _tmpBrandingSettings,
          contextualActionControl = _tmpContextualActionControl,
          conversationState = _tmpConversationState,
          singleton = _tmpSingleton,
          csrfToken = _tmpCsrfToken,
          lastReadMessageId = _tmpLastReadMessageId,
          syncReadStatusFrequency = _tmpSyncReadStatusFrequency,
          modelType = _tmpModelType,
          snapScanTimeout = _tmpSnapScanTimeout,
          auxiliaryChannelId = _tmpAuxiliaryChannelId,
          archivedChatEnabled = _tmpArchivedChatEnabled,
          docQnAEnabled = _tmpDocQnAEnabled,
          fileTypesFilter = _tmpFileTypesFilter,
          maxAttachmentFileSize = _tmpMaxAttachmentFileSize,
          maxAttachmentCount = _tmpMaxAttachmentCount,
          webSearchEnabled = _tmpWebSearchEnabled,
        )
      } else {
        // When no row was returned, get reports an absent record instead of throwing.
        _result = null
      }
      // The try block's last expression is the method's result; it is returned after the finally
      // block has closed the statement.
      _result
    } finally {
      // The statement is closed whether the read finished, returned null, or threw from a
      // converter or an enum helper.
      _stmt.close()
    }
  }

  /**
   * Returns a Flowable that runs the same single-row query when subscribed and again whenever Room
   * reports a change to the StartSessionInformation table, for example after insert, update,
   * delete or deleteAll through this DAO. The false argument runs each query outside a
   * transaction.
   */
  public override fun getFlowable(): Flowable<StartSessionInformation> {
    // The SQL text is created once per call and captured by the lambda, which prepares a fresh
    // statement from it on every re-query.
    val _sql: String = "SELECT * FROM StartSessionInformation LIMIT 1"
    // Only writes to the tables named in this array trigger a re-query. Every nested object is
    // stored in columns of this one table, so a change to any field, nested or not, counts.
    return RxRoom.createFlowable(__db, false, arrayOf("StartSessionInformation"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name on every run. A missing column throws inside the
        // query run, not when getFlowable is called.
        val _columnIndexOfGuestSessionIdentifier: Int = getColumnIndexOrThrow(_stmt, "guestSessionIdentifier")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfConsumerId: Int = getColumnIndexOrThrow(_stmt, "consumerId")
        val _columnIndexOfConsumerAccountId: Int = getColumnIndexOrThrow(_stmt, "consumerAccountId")
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
        val _columnIndexOfChannelId: Int = getColumnIndexOrThrow(_stmt, "channelId")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
        val _columnIndexOfLiveAgentOnlyMode: Int = getColumnIndexOrThrow(_stmt, "liveAgentOnlyMode")
        val _columnIndexOfConversationState: Int = getColumnIndexOrThrow(_stmt, "conversationState")
        val _columnIndexOfSingleton: Int = getColumnIndexOrThrow(_stmt, "singleton")
        val _columnIndexOfCsrfToken: Int = getColumnIndexOrThrow(_stmt, "csrfToken")
        val _columnIndexOfLastReadMessageId: Int = getColumnIndexOrThrow(_stmt, "lastReadMessageId")
        val _columnIndexOfSyncReadStatusFrequency: Int = getColumnIndexOrThrow(_stmt, "syncReadStatusFrequency")
        val _columnIndexOfModelType: Int = getColumnIndexOrThrow(_stmt, "modelType")
        val _columnIndexOfSnapScanTimeout: Int = getColumnIndexOrThrow(_stmt, "snapScanTimeout")
        val _columnIndexOfAuxiliaryChannelId: Int = getColumnIndexOrThrow(_stmt, "auxiliaryChannelId")
        val _columnIndexOfArchivedChatEnabled: Int = getColumnIndexOrThrow(_stmt, "archivedChatEnabled")
        val _columnIndexOfDocQnAEnabled: Int = getColumnIndexOrThrow(_stmt, "docQnAEnabled")
        val _columnIndexOfFileTypesFilter: Int = getColumnIndexOrThrow(_stmt, "fileTypesFilter")
        val _columnIndexOfMaxAttachmentFileSize: Int = getColumnIndexOrThrow(_stmt, "maxAttachmentFileSize")
        val _columnIndexOfMaxAttachmentCount: Int = getColumnIndexOrThrow(_stmt, "maxAttachmentCount")
        val _columnIndexOfWebSearchEnabled: Int = getColumnIndexOrThrow(_stmt, "webSearchEnabled")
        val _columnIndexOfVoiceEnabled: Int = getColumnIndexOrThrow(_stmt, "voiceEnabled")
        val _columnIndexOfTextDirection: Int = getColumnIndexOrThrow(_stmt, "textDirection")
        val _columnIndexOfLiveAgentEnabled: Int = getColumnIndexOrThrow(_stmt, "liveAgentEnabled")
        // Prefixed session columns and unprefixed branding columns are kept apart here exactly as
        // in get, so both readers produce the same objects from the same row.
        val _columnIndexOfSessionSettingsAvatar: Int = getColumnIndexOrThrow(_stmt,
            "session_settings_avatar")
        val _columnIndexOfSessionSettingsName: Int = getColumnIndexOrThrow(_stmt, "session_settings_name")
        val _columnIndexOfContactSettingsStatus: Int = getColumnIndexOrThrow(_stmt, "contact_settings_status")
        val _columnIndexOfContactSettingsEmailLabel: Int = getColumnIndexOrThrow(_stmt,
            "contact_settings_email_label")
        val _columnIndexOfContactSettingsEmailValue: Int = getColumnIndexOrThrow(_stmt,
            "contact_settings_email_value")
        val _columnIndexOfContactSettingsPhoneLabel: Int = getColumnIndexOrThrow(_stmt,
            "contact_settings_phone_label")
        val _columnIndexOfContactSettingsPhoneValue: Int = getColumnIndexOrThrow(_stmt,
            "contact_settings_phone_value")
        val _columnIndexOfContactSettingsLinkLabel: Int = getColumnIndexOrThrow(_stmt,
            "contact_settings_link_label")
        val _columnIndexOfContactSettingsLinkValue: Int = getColumnIndexOrThrow(_stmt,
            "contact_settings_link_value")
        val _columnIndexOfContactSettingsTextLabel: Int = getColumnIndexOrThrow(_stmt,
            "contact_settings_text_label")
        val _columnIndexOfContactSettingsTextValue: Int = getColumnIndexOrThrow(_stmt,
            "contact_settings_text_value")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfAverageWaitTime: Int = getColumnIndexOrThrow(_stmt, "averageWaitTime")
        val _columnIndexOfSysId: Int = getColumnIndexOrThrow(_stmt, "sysId")
        val _columnIndexOfQueueAmbChannel: Int = getColumnIndexOrThrow(_stmt, "queueAmbChannel")
        val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDisplay: Int = getColumnIndexOrThrow(_stmt, "display")
        val _columnIndexOfContactMenu: Int = getColumnIndexOrThrow(_stmt, "contactMenu")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfEmailLabel: Int = getColumnIndexOrThrow(_stmt, "email_label")
        val _columnIndexOfEmailValue: Int = getColumnIndexOrThrow(_stmt, "email_value")
        val _columnIndexOfPhoneLabel: Int = getColumnIndexOrThrow(_stmt, "phone_label")
        val _columnIndexOfPhoneValue: Int = getColumnIndexOrThrow(_stmt, "phone_value")
        val _columnIndexOfLinkLabel: Int = getColumnIndexOrThrow(_stmt, "link_label")
        val _columnIndexOfLinkValue: Int = getColumnIndexOrThrow(_stmt, "link_value")
        val _columnIndexOfTextLabel: Int = getColumnIndexOrThrow(_stmt, "text_label")
        val _columnIndexOfTextValue: Int = getColumnIndexOrThrow(_stmt, "text_value")
        val _columnIndexOfAgentBubbleBgColor: Int = getColumnIndexOrThrow(_stmt,
            "agent_bubble_bg_color")
        val _columnIndexOfAgentBubbleFontColor: Int = getColumnIndexOrThrow(_stmt,
            "agent_bubble_font_color")
        val _columnIndexOfBgColor: Int = getColumnIndexOrThrow(_stmt, "bg_color")
        val _columnIndexOfBotBubbleBgColor: Int = getColumnIndexOrThrow(_stmt, "bot_bubble_bg_color")
        val _columnIndexOfBotBubbleFontColor: Int = getColumnIndexOrThrow(_stmt,
            "bot_bubble_font_color")
        val _columnIndexOfBubbleBgColor: Int = getColumnIndexOrThrow(_stmt, "bubble_bg_color")
        val _columnIndexOfBubbleFontColor: Int = getColumnIndexOrThrow(_stmt, "bubble_font_color")
        val _columnIndexOfButtonBgColor: Int = getColumnIndexOrThrow(_stmt, "button_bg_color")
        val _columnIndexOfCategoryBgColor: Int = getColumnIndexOrThrow(_stmt, "category_bg_color")
        val _columnIndexOfCategoryFontColor: Int = getColumnIndexOrThrow(_stmt, "category_font_color")
        val _columnIndexOfDisabledLinkColor: Int = getColumnIndexOrThrow(_stmt, "disabled_link_color")
        val _columnIndexOfHeaderBgColor: Int = getColumnIndexOrThrow(_stmt, "header_bg_color")
        val _columnIndexOfHeaderFontColor: Int = getColumnIndexOrThrow(_stmt, "header_font_color")
        val _columnIndexOfHeaderLabel: Int = getColumnIndexOrThrow(_stmt, "header_label")
        val _columnIndexOfInputBgColor: Int = getColumnIndexOrThrow(_stmt, "input_bg_color")
        val _columnIndexOfLinkColor: Int = getColumnIndexOrThrow(_stmt, "link_color")
        val _columnIndexOfLoadAnimationColor: Int = getColumnIndexOrThrow(_stmt,
            "load_animation_color")
        val _columnIndexOfMenuIconColor: Int = getColumnIndexOrThrow(_stmt, "menu_icon_color")
        val _columnIndexOfMenuTitle: Int = getColumnIndexOrThrow(_stmt, "menu_title")
        val _columnIndexOfMsgDelay: Int = getColumnIndexOrThrow(_stmt, "msg_delay")
        val _columnIndexOfNotificationBgColor: Int = getColumnIndexOrThrow(_stmt,
            "notification_bg_color")
        val _columnIndexOfNotificationTxtColor: Int = getColumnIndexOrThrow(_stmt,
            "notification_txt_color")
        val _columnIndexOfRequestorClientVersion: Int = getColumnIndexOrThrow(_stmt,
            "requestor_client_version")
        val _columnIndexOfSeperatorColor: Int = getColumnIndexOrThrow(_stmt, "seperator_color")
        val _columnIndexOfSystemMessageColor: Int = getColumnIndexOrThrow(_stmt, "system_message_color")
        val _columnIndexOfTimestampColor: Int = getColumnIndexOrThrow(_stmt, "timestamp_color")
        val _columnIndexOfTypePresenceDelay: Int = getColumnIndexOrThrow(_stmt, "type_presence_delay")
        val _columnIndexOfVaLogo: Int = getColumnIndexOrThrow(_stmt, "va_logo")
        val _columnIndexOfVaProfile: Int = getColumnIndexOrThrow(_stmt, "va_profile")
        val _columnIndexOfUiType: Int = getColumnIndexOrThrow(_stmt, "uiType")
        val _columnIndexOfUiMetadata: Int = getColumnIndexOrThrow(_stmt, "uiMetadata")
        // One step per run, so each result is built from at most one row.
        val _result: StartSessionInformation?
        if (_stmt.step()) {
          val _tmpGuestSessionIdentifier: String?
          if (_stmt.isNull(_columnIndexOfGuestSessionIdentifier)) {
            _tmpGuestSessionIdentifier = null
          } else {
            _tmpGuestSessionIdentifier = _stmt.getText(_columnIndexOfGuestSessionIdentifier)
          }
          val _tmpSessionId: String?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          }
          val _tmpConsumerId: String?
          if (_stmt.isNull(_columnIndexOfConsumerId)) {
            _tmpConsumerId = null
          } else {
            _tmpConsumerId = _stmt.getText(_columnIndexOfConsumerId)
          }
          val _tmpConsumerAccountId: String?
          if (_stmt.isNull(_columnIndexOfConsumerAccountId)) {
            _tmpConsumerAccountId = null
          } else {
            _tmpConsumerAccountId = _stmt.getText(_columnIndexOfConsumerAccountId)
          }
          val _tmpConversationId: String?
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _tmpConversationId = null
          } else {
            _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
          }
          val _tmpChannelId: String?
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId)
          }
          val _tmpTaskId: String?
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          // Flags are decoded as in get: 0 is false, any other integer is true, and NULL is null.
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfLiveAgentOnlyMode)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLiveAgentOnlyMode).toInt()
          }
          val _tmpLiveAgentOnlyMode: Boolean? = _tmp?.let { it != 0 }
          // An unknown state name throws IllegalArgumentException during the query, so that run
          // fails instead of returning a record.
          val _tmpConversationState: InitialConversationState?
          if (_stmt.isNull(_columnIndexOfConversationState)) {
            _tmpConversationState = null
          } else {
            _tmpConversationState =
                __InitialConversationState_stringToEnum(_stmt.getText(_columnIndexOfConversationState))
          }
          // singleton, syncReadStatusFrequency, snapScanTimeout and modelType are read without
          // isNull checks here, as in get.
          val _tmpSingleton: Int
          _tmpSingleton = _stmt.getLong(_columnIndexOfSingleton).toInt()
          val _tmpCsrfToken: String?
          if (_stmt.isNull(_columnIndexOfCsrfToken)) {
            _tmpCsrfToken = null
          } else {
            _tmpCsrfToken = _stmt.getText(_columnIndexOfCsrfToken)
          }
          val _tmpLastReadMessageId: String?
          if (_stmt.isNull(_columnIndexOfLastReadMessageId)) {
            _tmpLastReadMessageId = null
          } else {
            _tmpLastReadMessageId = _stmt.getText(_columnIndexOfLastReadMessageId)
          }
          val _tmpSyncReadStatusFrequency: Long
          _tmpSyncReadStatusFrequency = _stmt.getLong(_columnIndexOfSyncReadStatusFrequency)
          val _tmpModelType: ModelType
          _tmpModelType = __ModelType_stringToEnum(_stmt.getText(_columnIndexOfModelType))
          val _tmpSnapScanTimeout: Long
          _tmpSnapScanTimeout = _stmt.getLong(_columnIndexOfSnapScanTimeout)
          val _tmpAuxiliaryChannelId: String?
          if (_stmt.isNull(_columnIndexOfAuxiliaryChannelId)) {
            _tmpAuxiliaryChannelId = null
          } else {
            _tmpAuxiliaryChannelId = _stmt.getText(_columnIndexOfAuxiliaryChannelId)
          }
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfArchivedChatEnabled)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfArchivedChatEnabled).toInt()
          }
          val _tmpArchivedChatEnabled: Boolean? = _tmp_1?.let { it != 0 }
          // docQnAEnabled here and webSearchEnabled below come back through convertStringToBoolean
          // from the text stored at indexes 18 and 22.
          val _tmpDocQnAEnabled: Boolean
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfDocQnAEnabled)
          _tmpDocQnAEnabled = converters.convertStringToBoolean(_tmp_2)
          val _tmpFileTypesFilter: String?
          if (_stmt.isNull(_columnIndexOfFileTypesFilter)) {
            _tmpFileTypesFilter = null
          } else {
            _tmpFileTypesFilter = _stmt.getText(_columnIndexOfFileTypesFilter)
          }
          val _tmpMaxAttachmentFileSize: Int?
          if (_stmt.isNull(_columnIndexOfMaxAttachmentFileSize)) {
            _tmpMaxAttachmentFileSize = null
          } else {
            _tmpMaxAttachmentFileSize = _stmt.getLong(_columnIndexOfMaxAttachmentFileSize).toInt()
          }
          val _tmpMaxAttachmentCount: Int?
          if (_stmt.isNull(_columnIndexOfMaxAttachmentCount)) {
            _tmpMaxAttachmentCount = null
          } else {
            _tmpMaxAttachmentCount = _stmt.getLong(_columnIndexOfMaxAttachmentCount).toInt()
          }
          val _tmpWebSearchEnabled: Boolean
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfWebSearchEnabled)
          _tmpWebSearchEnabled = converters.convertStringToBoolean(_tmp_3)
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfVoiceEnabled)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfVoiceEnabled).toInt()
          }
          val _tmpVoiceEnabled: Boolean? = _tmp_4?.let { it != 0 }
          val _tmpTextDirection: String?
          if (_stmt.isNull(_columnIndexOfTextDirection)) {
            _tmpTextDirection = null
          } else {
            _tmpTextDirection = _stmt.getText(_columnIndexOfTextDirection)
          }
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfLiveAgentEnabled)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfLiveAgentEnabled).toInt()
          }
          val _tmpLiveAgentEnabled: Boolean? = _tmp_5?.let { it != 0 }
          // The profile is rebuilt by the same rule as in get: it is null only when both
          // session_settings_ columns are NULL.
          val _tmpVirtualAgentProfile: VirtualAgentProfile?
          if (_stmt.isNull(_columnIndexOfSessionSettingsAvatar) && _stmt.isNull(_columnIndexOfSessionSettingsName))
              {
            _tmpVirtualAgentProfile = null
          } else {
            val _tmpAvatar: String?
            if (_stmt.isNull(_columnIndexOfSessionSettingsAvatar)) {
              _tmpAvatar = null
            } else {
              _tmpAvatar = _stmt.getText(_columnIndexOfSessionSettingsAvatar)
            }
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfSessionSettingsName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfSessionSettingsName)
            }
            _tmpVirtualAgentProfile = VirtualAgentProfile(
              avatar = _tmpAvatar,
              name = _tmpName,
            )
          }
          // Nine-column null test for the session ContactSettings, identical to the one in get.
          val _tmpContactSettings: ContactSettings?
          if (_stmt.isNull(_columnIndexOfContactSettingsStatus) &&
              _stmt.isNull(_columnIndexOfContactSettingsEmailLabel) &&
              _stmt.isNull(_columnIndexOfContactSettingsEmailValue) &&
              _stmt.isNull(_columnIndexOfContactSettingsPhoneLabel) &&
              _stmt.isNull(_columnIndexOfContactSettingsPhoneValue) &&
              _stmt.isNull(_columnIndexOfContactSettingsLinkLabel) &&
              _stmt.isNull(_columnIndexOfContactSettingsLinkValue) &&
              _stmt.isNull(_columnIndexOfContactSettingsTextLabel) &&
              _stmt.isNull(_columnIndexOfContactSettingsTextValue)) {
            _tmpContactSettings = null
          } else {
            val _tmpStatus: Boolean?
            val _tmp_6: Int?
            if (_stmt.isNull(_columnIndexOfContactSettingsStatus)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getLong(_columnIndexOfContactSettingsStatus).toInt()
            }
            _tmpStatus = _tmp_6?.let { it != 0 }
            val _tmpEmail: ContactSettingsField?
            if (_stmt.isNull(_columnIndexOfContactSettingsEmailLabel) &&
                _stmt.isNull(_columnIndexOfContactSettingsEmailValue)) {
              _tmpEmail = null
            } else {
              val _tmpLabel: String?
              if (_stmt.isNull(_columnIndexOfContactSettingsEmailLabel)) {
                _tmpLabel = null
              } else {
                _tmpLabel = _stmt.getText(_columnIndexOfContactSettingsEmailLabel)
              }
              val _tmpValue: String?
              if (_stmt.isNull(_columnIndexOfContactSettingsEmailValue)) {
                _tmpValue = null
              } else {
                _tmpValue = _stmt.getText(_columnIndexOfContactSettingsEmailValue)
              }
              _tmpEmail = ContactSettingsField(
                label = _tmpLabel,
                value = _tmpValue,
              )
            }
            val _tmpPhone: ContactSettingsField?
            if (_stmt.isNull(_columnIndexOfContactSettingsPhoneLabel) &&
                _stmt.isNull(_columnIndexOfContactSettingsPhoneValue)) {
              _tmpPhone = null
            } else {
              val _tmpLabel_1: String?
              if (_stmt.isNull(_columnIndexOfContactSettingsPhoneLabel)) {
                _tmpLabel_1 = null
              } else {
                _tmpLabel_1 = _stmt.getText(_columnIndexOfContactSettingsPhoneLabel)
              }
              val _tmpValue_1: String?
              if (_stmt.isNull(_columnIndexOfContactSettingsPhoneValue)) {
                _tmpValue_1 = null
              } else {
                _tmpValue_1 = _stmt.getText(_columnIndexOfContactSettingsPhoneValue)
              }
              _tmpPhone = ContactSettingsField(
                label = _tmpLabel_1,
                value = _tmpValue_1,
              )
            }
            val _tmpLink: ContactSettingsField?
            if (_stmt.isNull(_columnIndexOfContactSettingsLinkLabel) &&
                _stmt.isNull(_columnIndexOfContactSettingsLinkValue)) {
              _tmpLink = null
            } else {
              val _tmpLabel_2: String?
              if (_stmt.isNull(_columnIndexOfContactSettingsLinkLabel)) {
                _tmpLabel_2 = null
              } else {
                _tmpLabel_2 = _stmt.getText(_columnIndexOfContactSettingsLinkLabel)
              }
              val _tmpValue_2: String?
              if (_stmt.isNull(_columnIndexOfContactSettingsLinkValue)) {
                _tmpValue_2 = null
              } else {
                _tmpValue_2 = _stmt.getText(_columnIndexOfContactSettingsLinkValue)
              }
              _tmpLink = ContactSettingsField(
                label = _tmpLabel_2,
                value = _tmpValue_2,
              )
            }
            val _tmpText: ContactSettingsField?
            if (_stmt.isNull(_columnIndexOfContactSettingsTextLabel) &&
                _stmt.isNull(_columnIndexOfContactSettingsTextValue)) {
              _tmpText = null
            } else {
              val _tmpLabel_3: String?
              if (_stmt.isNull(_columnIndexOfContactSettingsTextLabel)) {
                _tmpLabel_3 = null
              } else {
                _tmpLabel_3 = _stmt.getText(_columnIndexOfContactSettingsTextLabel)
              }
              val _tmpValue_3: String?
              if (_stmt.isNull(_columnIndexOfContactSettingsTextValue)) {
                _tmpValue_3 = null
              } else {
                _tmpValue_3 = _stmt.getText(_columnIndexOfContactSettingsTextValue)
              }
              _tmpText = ContactSettingsField(
                label = _tmpLabel_3,
                value = _tmpValue_3,
              )
            }
            _tmpContactSettings = ContactSettings(
              status = _tmpStatus,
              email = _tmpEmail,
              phone = _tmpPhone,
              link = _tmpLink,
              text = _tmpText,
            )
          }
          // SessionSettings is always built, so every record from this query has non-null
          // settings.
          val _tmpSettings: SessionSettings = SessionSettings(
            virtualAgentProfile = _tmpVirtualAgentProfile,
            contactSettings = _tmpContactSettings,
            voiceEnabled = _tmpVoiceEnabled,
            textDirection = _tmpTextDirection,
            liveAgentEnabled = _tmpLiveAgentEnabled,
          )
          // Five-column null test for SupportQueue, identical to the one in get.
          val _tmpSupportQueue: SupportQueue?
          if (_stmt.isNull(_columnIndexOfType) && _stmt.isNull(_columnIndexOfActive) &&
              _stmt.isNull(_columnIndexOfAverageWaitTime) && _stmt.isNull(_columnIndexOfSysId) &&
              _stmt.isNull(_columnIndexOfQueueAmbChannel)) {
            _tmpSupportQueue = null
          } else {
            val _tmpType: String?
            if (_stmt.isNull(_columnIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _stmt.getText(_columnIndexOfType)
            }
            val _tmpActive: Boolean?
            val _tmp_7: Int?
            if (_stmt.isNull(_columnIndexOfActive)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _stmt.getLong(_columnIndexOfActive).toInt()
            }
            _tmpActive = _tmp_7?.let { it != 0 }
            val _tmpAverageWaitTime: String?
            if (_stmt.isNull(_columnIndexOfAverageWaitTime)) {
              _tmpAverageWaitTime = null
            } else {
              _tmpAverageWaitTime = _stmt.getText(_columnIndexOfAverageWaitTime)
            }
            val _tmpSysId: String?
            if (_stmt.isNull(_columnIndexOfSysId)) {
              _tmpSysId = null
            } else {
              _tmpSysId = _stmt.getText(_columnIndexOfSysId)
            }
            val _tmpQueueAmbChannel: String?
            if (_stmt.isNull(_columnIndexOfQueueAmbChannel)) {
              _tmpQueueAmbChannel = null
            } else {
              _tmpQueueAmbChannel = _stmt.getText(_columnIndexOfQueueAmbChannel)
            }
            _tmpSupportQueue = SupportQueue(
              type = _tmpType,
              active = _tmpActive,
              averageWaitTime = _tmpAverageWaitTime,
              sysId = _tmpSysId,
              queueAmbChannel = _tmpQueueAmbChannel,
            )
          }
          // Null test for the branding container over all 42 columns, identical to the one in get;
          // a single non-NULL column is enough to build it.
          val _tmpBrandingSettings: BrandingSettingsContainer?
          if (_stmt.isNull(_columnIndexOfAvatar) && _stmt.isNull(_columnIndexOfName) &&
              _stmt.isNull(_columnIndexOfDisplay) && _stmt.isNull(_columnIndexOfContactMenu) &&
              _stmt.isNull(_columnIndexOfStatus) && _stmt.isNull(_columnIndexOfEmailLabel) &&
              _stmt.isNull(_columnIndexOfEmailValue) && _stmt.isNull(_columnIndexOfPhoneLabel) &&
              _stmt.isNull(_columnIndexOfPhoneValue) && _stmt.isNull(_columnIndexOfLinkLabel) &&
              _stmt.isNull(_columnIndexOfLinkValue) && _stmt.isNull(_columnIndexOfTextLabel) &&
              _stmt.isNull(_columnIndexOfTextValue) &&
              _stmt.isNull(_columnIndexOfAgentBubbleBgColor) &&
              _stmt.isNull(_columnIndexOfAgentBubbleFontColor) && _stmt.isNull(_columnIndexOfBgColor)
              && _stmt.isNull(_columnIndexOfBotBubbleBgColor) &&
              _stmt.isNull(_columnIndexOfBotBubbleFontColor) &&
              _stmt.isNull(_columnIndexOfBubbleBgColor) &&
              _stmt.isNull(_columnIndexOfBubbleFontColor) &&
              _stmt.isNull(_columnIndexOfButtonBgColor) && _stmt.isNull(_columnIndexOfCategoryBgColor)
              && _stmt.isNull(_columnIndexOfCategoryFontColor) &&
              _stmt.isNull(_columnIndexOfDisabledLinkColor) &&
              _stmt.isNull(_columnIndexOfHeaderBgColor) &&
              _stmt.isNull(_columnIndexOfHeaderFontColor) &&
              _stmt.isNull(_columnIndexOfHeaderLabel) && _stmt.isNull(_columnIndexOfInputBgColor) &&
              _stmt.isNull(_columnIndexOfLinkColor) && _stmt.isNull(_columnIndexOfLoadAnimationColor)
              && _stmt.isNull(_columnIndexOfMenuIconColor) && _stmt.isNull(_columnIndexOfMenuTitle) &&
              _stmt.isNull(_columnIndexOfMsgDelay) &&
              _stmt.isNull(_columnIndexOfNotificationBgColor) &&
              _stmt.isNull(_columnIndexOfNotificationTxtColor) &&
              _stmt.isNull(_columnIndexOfRequestorClientVersion) &&
              _stmt.isNull(_columnIndexOfSeperatorColor) &&
              _stmt.isNull(_columnIndexOfSystemMessageColor) &&
              _stmt.isNull(_columnIndexOfTimestampColor) &&
              _stmt.isNull(_columnIndexOfTypePresenceDelay) && _stmt.isNull(_columnIndexOfVaLogo) &&
              _stmt.isNull(_columnIndexOfVaProfile)) {
            _tmpBrandingSettings = null
          } else {
            val _tmpVirtualAgentProfile_1: VirtualAgentProfile?
            if (_stmt.isNull(_columnIndexOfAvatar) && _stmt.isNull(_columnIndexOfName)) {
              _tmpVirtualAgentProfile_1 = null
            } else {
              val _tmpAvatar_1: String?
              if (_stmt.isNull(_columnIndexOfAvatar)) {
                _tmpAvatar_1 = null
              } else {
                _tmpAvatar_1 = _stmt.getText(_columnIndexOfAvatar)
              }
              val _tmpName_1: String?
              if (_stmt.isNull(_columnIndexOfName)) {
                _tmpName_1 = null
              } else {
                _tmpName_1 = _stmt.getText(_columnIndexOfName)
              }
              _tmpVirtualAgentProfile_1 = VirtualAgentProfile(
                avatar = _tmpAvatar_1,
                name = _tmpName_1,
              )
            }
            val _tmpContactMenuSettings: ContactMenuSettings?
            if (_stmt.isNull(_columnIndexOfDisplay) && _stmt.isNull(_columnIndexOfContactMenu)) {
              _tmpContactMenuSettings = null
            } else {
              val _tmpDisplay: Boolean?
              val _tmp_8: Int?
              if (_stmt.isNull(_columnIndexOfDisplay)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _stmt.getLong(_columnIndexOfDisplay).toInt()
              }
              _tmpDisplay = _tmp_8?.let { it != 0 }
              // The contact menu list goes through convertStringToContactMenuSettingsItemList, and
              // a null result throws IllegalStateException through error().
              val _tmpContactMenu: List<ContactMenuSettingsItem>
              val _tmp_9: String
              _tmp_9 = _stmt.getText(_columnIndexOfContactMenu)
              val _tmpContactMenuList: List<ContactMenuSettingsItem>? =
                  converters.convertStringToContactMenuSettingsItemList(_tmp_9)
              if (_tmpContactMenuList == null) {
                error("Expected NON-NULL 'kotlin.collections.List<com.zennetec.nowchat.network.ContactMenuSettingsItem>', but it was NULL.")
              } else {
                _tmpContactMenu = _tmpContactMenuList
              }
              _tmpContactMenuSettings = ContactMenuSettings(
                display = _tmpDisplay,
                contactMenu = _tmpContactMenu,
              )
            }
            // Branding ContactSettings over the unprefixed columns, with the same rules as in get.
            val _tmpContactSettings_1: ContactSettings?
            if (_stmt.isNull(_columnIndexOfStatus) && _stmt.isNull(_columnIndexOfEmailLabel) &&
                _stmt.isNull(_columnIndexOfEmailValue) && _stmt.isNull(_columnIndexOfPhoneLabel) &&
                _stmt.isNull(_columnIndexOfPhoneValue) && _stmt.isNull(_columnIndexOfLinkLabel) &&
                _stmt.isNull(_columnIndexOfLinkValue) && _stmt.isNull(_columnIndexOfTextLabel) &&
                _stmt.isNull(_columnIndexOfTextValue)) {
              _tmpContactSettings_1 = null
            } else {
              val _tmpStatus_1: Boolean?
              val _tmp_10: Int?
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmp_10 = null
              } else {
                _tmp_10 = _stmt.getLong(_columnIndexOfStatus).toInt()
              }
              _tmpStatus_1 = _tmp_10?.let { it != 0 }
              val _tmpEmail_1: ContactSettingsField?
              if (_stmt.isNull(_columnIndexOfEmailLabel) && _stmt.isNull(_columnIndexOfEmailValue))
                  {
                _tmpEmail_1 = null
              } else {
                val _tmpLabel_4: String?
                if (_stmt.isNull(_columnIndexOfEmailLabel)) {
                  _tmpLabel_4 = null
                } else {
                  _tmpLabel_4 = _stmt.getText(_columnIndexOfEmailLabel)
                }
                val _tmpValue_4: String?
                if (_stmt.isNull(_columnIndexOfEmailValue)) {
                  _tmpValue_4 = null
                } else {
                  _tmpValue_4 = _stmt.getText(_columnIndexOfEmailValue)
                }
                _tmpEmail_1 = ContactSettingsField(
                  label = _tmpLabel_4,
                  value = _tmpValue_4,
                )
              }
              val _tmpPhone_1: ContactSettingsField?
              if (_stmt.isNull(_columnIndexOfPhoneLabel) && _stmt.isNull(_columnIndexOfPhoneValue))
                  {
                _tmpPhone_1 = null
              } else {
                val _tmpLabel_5: String?
                if (_stmt.isNull(_columnIndexOfPhoneLabel)) {
                  _tmpLabel_5 = null
                } else {
                  _tmpLabel_5 = _stmt.getText(_columnIndexOfPhoneLabel)
                }
                val _tmpValue_5: String?
                if (_stmt.isNull(_columnIndexOfPhoneValue)) {
                  _tmpValue_5 = null
                } else {
                  _tmpValue_5 = _stmt.getText(_columnIndexOfPhoneValue)
                }
                _tmpPhone_1 = ContactSettingsField(
                  label = _tmpLabel_5,
                  value = _tmpValue_5,
                )
              }
              val _tmpLink_1: ContactSettingsField?
              if (_stmt.isNull(_columnIndexOfLinkLabel) && _stmt.isNull(_columnIndexOfLinkValue)) {
                _tmpLink_1 = null
              } else {
                val _tmpLabel_6: String?
                if (_stmt.isNull(_columnIndexOfLinkLabel)) {
                  _tmpLabel_6 = null
                } else {
                  _tmpLabel_6 = _stmt.getText(_columnIndexOfLinkLabel)
                }
                val _tmpValue_6: String?
                if (_stmt.isNull(_columnIndexOfLinkValue)) {
                  _tmpValue_6 = null
                } else {
                  _tmpValue_6 = _stmt.getText(_columnIndexOfLinkValue)
                }
                _tmpLink_1 = ContactSettingsField(
                  label = _tmpLabel_6,
                  value = _tmpValue_6,
                )
              }
              val _tmpText_1: ContactSettingsField?
              if (_stmt.isNull(_columnIndexOfTextLabel) && _stmt.isNull(_columnIndexOfTextValue)) {
                _tmpText_1 = null
              } else {
                val _tmpLabel_7: String?
                if (_stmt.isNull(_columnIndexOfTextLabel)) {
                  _tmpLabel_7 = null
                } else {
                  _tmpLabel_7 = _stmt.getText(_columnIndexOfTextLabel)
                }
                val _tmpValue_7: String?
                if (_stmt.isNull(_columnIndexOfTextValue)) {
                  _tmpValue_7 = null
                } else {
                  _tmpValue_7 = _stmt.getText(_columnIndexOfTextValue)
                }
                _tmpText_1 = ContactSettingsField(
                  label = _tmpLabel_7,
                  value = _tmpValue_7,
                )
              }
              _tmpContactSettings_1 = ContactSettings(
                status = _tmpStatus_1,
                email = _tmpEmail_1,
                phone = _tmpPhone_1,
                link = _tmpLink_1,
                text = _tmpText_1,
              )
            }
            // Twenty-nine-column null test for BrandingProperties, the same as in get.
            val _tmpBrandingProperties: BrandingProperties?
            if (_stmt.isNull(_columnIndexOfAgentBubbleBgColor) &&
                _stmt.isNull(_columnIndexOfAgentBubbleFontColor) && _stmt.isNull(_columnIndexOfBgColor)
                && _stmt.isNull(_columnIndexOfBotBubbleBgColor) &&
                _stmt.isNull(_columnIndexOfBotBubbleFontColor) &&
                _stmt.isNull(_columnIndexOfBubbleBgColor) &&
                _stmt.isNull(_columnIndexOfBubbleFontColor) &&
                _stmt.isNull(_columnIndexOfButtonBgColor) &&
                _stmt.isNull(_columnIndexOfCategoryBgColor) &&
                _stmt.isNull(_columnIndexOfCategoryFontColor) && _stmt.isNull(_columnIndexOfDisabledLinkColor)
                && _stmt.isNull(_columnIndexOfHeaderBgColor) &&
                _stmt.isNull(_columnIndexOfHeaderFontColor) &&
                _stmt.isNull(_columnIndexOfHeaderLabel) &&
                _stmt.isNull(_columnIndexOfInputBgColor) && _stmt.isNull(_columnIndexOfLinkColor) &&
                _stmt.isNull(_columnIndexOfLoadAnimationColor) &&
                _stmt.isNull(_columnIndexOfMenuIconColor) && _stmt.isNull(_columnIndexOfMenuTitle) &&
                _stmt.isNull(_columnIndexOfMsgDelay) && _stmt.isNull(_columnIndexOfNotificationBgColor)
                && _stmt.isNull(_columnIndexOfNotificationTxtColor) &&
                _stmt.isNull(_columnIndexOfRequestorClientVersion) &&
                _stmt.isNull(_columnIndexOfSeperatorColor) &&
                _stmt.isNull(_columnIndexOfSystemMessageColor) &&
                _stmt.isNull(_columnIndexOfTimestampColor) &&
                _stmt.isNull(_columnIndexOfTypePresenceDelay) && _stmt.isNull(_columnIndexOfVaLogo) &&
                _stmt.isNull(_columnIndexOfVaProfile)) {
              _tmpBrandingProperties = null
            } else {
              val _tmpAgent_bubble_bg_color: String?
              if (_stmt.isNull(_columnIndexOfAgentBubbleBgColor)) {
                _tmpAgent_bubble_bg_color = null
              } else {
                _tmpAgent_bubble_bg_color = _stmt.getText(_columnIndexOfAgentBubbleBgColor)
              }
              val _tmpAgent_bubble_font_color: String?
              if (_stmt.isNull(_columnIndexOfAgentBubbleFontColor)) {
                _tmpAgent_bubble_font_color = null
              } else {
                _tmpAgent_bubble_font_color = _stmt.getText(_columnIndexOfAgentBubbleFontColor)
              }
              val _tmpBg_color: String?
              if (_stmt.isNull(_columnIndexOfBgColor)) {
                _tmpBg_color = null
              } else {
                _tmpBg_color = _stmt.getText(_columnIndexOfBgColor)
              }
              val _tmpBot_bubble_bg_color: String?
              if (_stmt.isNull(_columnIndexOfBotBubbleBgColor)) {
                _tmpBot_bubble_bg_color = null
              } else {
                _tmpBot_bubble_bg_color = _stmt.getText(_columnIndexOfBotBubbleBgColor)
              }
              val _tmpBot_bubble_font_color: String?
              if (_stmt.isNull(_columnIndexOfBotBubbleFontColor)) {
                _tmpBot_bubble_font_color = null
              } else {
                _tmpBot_bubble_font_color = _stmt.getText(_columnIndexOfBotBubbleFontColor)
              }
              val _tmpBubble_bg_color: String?
              if (_stmt.isNull(_columnIndexOfBubbleBgColor)) {
                _tmpBubble_bg_color = null
              } else {
                _tmpBubble_bg_color = _stmt.getText(_columnIndexOfBubbleBgColor)
              }
              val _tmpBubble_font_color: String?
              if (_stmt.isNull(_columnIndexOfBubbleFontColor)) {
                _tmpBubble_font_color = null
              } else {
                _tmpBubble_font_color = _stmt.getText(_columnIndexOfBubbleFontColor)
              }
              val _tmpButton_bg_color: String?
              if (_stmt.isNull(_columnIndexOfButtonBgColor)) {
                _tmpButton_bg_color = null
              } else {
                _tmpButton_bg_color = _stmt.getText(_columnIndexOfButtonBgColor)
              }
              val _tmpCategory_bg_color: String?
              if (_stmt.isNull(_columnIndexOfCategoryBgColor)) {
                _tmpCategory_bg_color = null
              } else {
                _tmpCategory_bg_color = _stmt.getText(_columnIndexOfCategoryBgColor)
              }
              val _tmpCategory_font_color: String?
              if (_stmt.isNull(_columnIndexOfCategoryFontColor)) {
                _tmpCategory_font_color = null
              } else {
                _tmpCategory_font_color = _stmt.getText(_columnIndexOfCategoryFontColor)
              }
              val _tmpDisabled_link_color: String?
              if (_stmt.isNull(_columnIndexOfDisabledLinkColor)) {
                _tmpDisabled_link_color = null
              } else {
                _tmpDisabled_link_color = _stmt.getText(_columnIndexOfDisabledLinkColor)
              }
              val _tmpHeader_bg_color: String?
              if (_stmt.isNull(_columnIndexOfHeaderBgColor)) {
                _tmpHeader_bg_color = null
              } else {
                _tmpHeader_bg_color = _stmt.getText(_columnIndexOfHeaderBgColor)
              }
              val _tmpHeader_font_color: String?
              if (_stmt.isNull(_columnIndexOfHeaderFontColor)) {
                _tmpHeader_font_color = null
              } else {
                _tmpHeader_font_color = _stmt.getText(_columnIndexOfHeaderFontColor)
              }
              val _tmpHeader_label: String?
              if (_stmt.isNull(_columnIndexOfHeaderLabel)) {
                _tmpHeader_label = null
              } else {
                _tmpHeader_label = _stmt.getText(_columnIndexOfHeaderLabel)
              }
              val _tmpInput_bg_color: String?
              if (_stmt.isNull(_columnIndexOfInputBgColor)) {
                _tmpInput_bg_color = null
              } else {
                _tmpInput_bg_color = _stmt.getText(_columnIndexOfInputBgColor)
              }
              val _tmpLink_color: String?
              if (_stmt.isNull(_columnIndexOfLinkColor)) {
                _tmpLink_color = null
              } else {
                _tmpLink_color = _stmt.getText(_columnIndexOfLinkColor)
              }
              val _tmpLoad_animation_color: String?
              if (_stmt.isNull(_columnIndexOfLoadAnimationColor)) {
                _tmpLoad_animation_color = null
              } else {
                _tmpLoad_animation_color = _stmt.getText(_columnIndexOfLoadAnimationColor)
              }
              val _tmpMenu_icon_color: String?
              if (_stmt.isNull(_columnIndexOfMenuIconColor)) {
                _tmpMenu_icon_color = null
              } else {
                _tmpMenu_icon_color = _stmt.getText(_columnIndexOfMenuIconColor)
              }
              val _tmpMenu_title: String?
              if (_stmt.isNull(_columnIndexOfMenuTitle)) {
                _tmpMenu_title = null
              } else {
                _tmpMenu_title = _stmt.getText(_columnIndexOfMenuTitle)
              }
              val _tmpMsg_delay: String?
              if (_stmt.isNull(_columnIndexOfMsgDelay)) {
                _tmpMsg_delay = null
              } else {
                _tmpMsg_delay = _stmt.getText(_columnIndexOfMsgDelay)
              }
              val _tmpNotification_bg_color: String?
              if (_stmt.isNull(_columnIndexOfNotificationBgColor)) {
                _tmpNotification_bg_color = null
              } else {
                _tmpNotification_bg_color = _stmt.getText(_columnIndexOfNotificationBgColor)
              }
              val _tmpNotification_txt_color: String?
              if (_stmt.isNull(_columnIndexOfNotificationTxtColor)) {
                _tmpNotification_txt_color = null
              } else {
                _tmpNotification_txt_color = _stmt.getText(_columnIndexOfNotificationTxtColor)
              }
              val _tmpRequestor_client_version: String?
              if (_stmt.isNull(_columnIndexOfRequestorClientVersion)) {
                _tmpRequestor_client_version = null
              } else {
                _tmpRequestor_client_version = _stmt.getText(_columnIndexOfRequestorClientVersion)
              }
              val _tmpSeperator_color: String?
              if (_stmt.isNull(_columnIndexOfSeperatorColor)) {
                _tmpSeperator_color = null
              } else {
                _tmpSeperator_color = _stmt.getText(_columnIndexOfSeperatorColor)
              }
              val _tmpSystem_message_color: String?
              if (_stmt.isNull(_columnIndexOfSystemMessageColor)) {
                _tmpSystem_message_color = null
              } else {
                _tmpSystem_message_color = _stmt.getText(_columnIndexOfSystemMessageColor)
              }
              val _tmpTimestamp_color: String?
              if (_stmt.isNull(_columnIndexOfTimestampColor)) {
                _tmpTimestamp_color = null
              } else {
                _tmpTimestamp_color = _stmt.getText(_columnIndexOfTimestampColor)
              }
              val _tmpType_presence_delay: String?
              if (_stmt.isNull(_columnIndexOfTypePresenceDelay)) {
                _tmpType_presence_delay = null
              } else {
                _tmpType_presence_delay = _stmt.getText(_columnIndexOfTypePresenceDelay)
              }
              val _tmpVa_logo: String?
              if (_stmt.isNull(_columnIndexOfVaLogo)) {
                _tmpVa_logo = null
              } else {
                _tmpVa_logo = _stmt.getText(_columnIndexOfVaLogo)
              }
              val _tmpVa_profile: String?
              if (_stmt.isNull(_columnIndexOfVaProfile)) {
                _tmpVa_profile = null
              } else {
                _tmpVa_profile = _stmt.getText(_columnIndexOfVaProfile)
              }
              _tmpBrandingProperties = BrandingProperties(
                agent_bubble_bg_color = _tmpAgent_bubble_bg_color,
                agent_bubble_font_color = _tmpAgent_bubble_font_color,
                bg_color = _tmpBg_color,
                bot_bubble_bg_color = _tmpBot_bubble_bg_color,
                bot_bubble_font_color = _tmpBot_bubble_font_color,
                bubble_bg_color = _tmpBubble_bg_color,
                bubble_font_color = _tmpBubble_font_color,
                button_bg_color = _tmpButton_bg_color,
                category_bg_color = _tmpCategory_bg_color,
                category_font_color = _tmpCategory_font_color,
                disabled_link_color = _tmpDisabled_link_color,
                header_bg_color = _tmpHeader_bg_color,
                header_font_color = _tmpHeader_font_color,
                header_label = _tmpHeader_label,
                input_bg_color = _tmpInput_bg_color,
                link_color = _tmpLink_color,
                load_animation_color = _tmpLoad_animation_color,
                menu_icon_color = _tmpMenu_icon_color,
                menu_title = _tmpMenu_title,
                msg_delay = _tmpMsg_delay,
                notification_bg_color = _tmpNotification_bg_color,
                notification_txt_color = _tmpNotification_txt_color,
                requestor_client_version = _tmpRequestor_client_version,
                seperator_color = _tmpSeperator_color,
                system_message_color = _tmpSystem_message_color,
                timestamp_color = _tmpTimestamp_color,
                type_presence_delay = _tmpType_presence_delay,
                va_logo = _tmpVa_logo,
                va_profile = _tmpVa_profile,
              )
            }
            _tmpBrandingSettings = BrandingSettingsContainer(
              virtualAgentProfile = _tmpVirtualAgentProfile_1,
              contactMenuSettings = _tmpContactMenuSettings,
              contactSettings = _tmpContactSettings_1,
              brandingProperties = _tmpBrandingProperties,
            )
          }
          // Same required-uiMetadata rule as in get: with uiType set and uiMetadata NULL, error()
          // throws and this run produces no record.
          val _tmpContextualActionControl: ContextualActionControl?
          if (_stmt.isNull(_columnIndexOfUiType) && _stmt.isNull(_columnIndexOfUiMetadata)) {
            _tmpContextualActionControl = null
          } else {
            val _tmpUiType: String?
            if (_stmt.isNull(_columnIndexOfUiType)) {
              _tmpUiType = null
            } else {
              _tmpUiType = _stmt.getText(_columnIndexOfUiType)
            }
            val _tmpUiMetadata: UiMetadata
            val _tmp_12: String?
            if (_stmt.isNull(_columnIndexOfUiMetadata)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _stmt.getText(_columnIndexOfUiMetadata)
            }
            val _tmp_11: UiMetadata?
            if (_tmp_12 == null) {
              _tmp_11 = null
            } else {
              _tmp_11 = converters.convertStringToUiMetadata(_tmp_12)
            }
            if (_tmp_11 == null) {
              error("Expected NON-NULL 'com.zennetec.nowchat.network.UiMetadata', but it was NULL.")
            } else {
              _tmpUiMetadata = _tmp_11
            }
            _tmpContextualActionControl = ContextualActionControl(
              uiType = _tmpUiType,
              uiMetadata = _tmpUiMetadata,
            )
          }
          // The record is assembled from the same values and argument names as in get, so both
          // readers return records with the same contents for the same stored row.
          _result = StartSessionInformation(
            guestSessionIdentifier = _tmpGuestSessionIdentifier,
            sessionId = _tmpSessionId,
            consumerId = _tmpConsumerId,
            consumerAccountId = _tmpConsumerAccountId,
            conversationId = _tmpConversationId,
            channelId = _tmpChannelId,
            taskId = _tmpTaskId,
            settings = _tmpSettings,
            supportQueue = _tmpSupportQueue,
            liveAgentOnlyMode = _tmpLiveAgentOnlyMode,
            brandingSettings = _tmpBrandingSettings,
            contextualActionControl = _tmpContextualActionControl,
            conversationState = _tmpConversationState,
            singleton = _tmpSingleton,
            csrfToken = _tmpCsrfToken,
            lastReadMessageId = _tmpLastReadMessageId,
            syncReadStatusFrequency = _tmpSyncReadStatusFrequency,
            modelType = _tmpModelType,
            snapScanTimeout = _tmpSnapScanTimeout,
            auxiliaryChannelId = _tmpAuxiliaryChannelId,
            archivedChatEnabled = _tmpArchivedChatEnabled,
            docQnAEnabled = _tmpDocQnAEnabled,
            fileTypesFilter = _tmpFileTypesFilter,
            maxAttachmentFileSize = _tmpMaxAttachmentFileSize,
            maxAttachmentCount = _tmpMaxAttachmentCount,
            webSearchEnabled = _tmpWebSearchEnabled,
          )
        } else {
          // An empty table makes this run yield null instead of a record.
          _result = null
        }
        // The lambda's last expression is the value this run hands to RxRoom.
        _result
      } finally {
        // The statement is closed in finally, so each re-query releases it even when decoding
        // throws.
        _stmt.close()
      }
    })
  }

  /**
   * Inserts every entity of the list with one prepared statement inside one transaction. As with
   * the vararg form, a failure on any entity leaves none of them inserted, and a later entity
   * replaces an earlier one it conflicts with.
   */
  public override fun insertList(list: List<StartSessionInformation>): Unit =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfStartSessionInformation.insert(_connection, list)
      }

  /**
   * Exhaustive when over the four constants: adding a constant to InitialConversationState stops
   * this from compiling until a mapping is added. The stored text is exactly the constant name.
   */
  private fun __InitialConversationState_enumToString(_value: InitialConversationState): String =
      when (_value) {
    InitialConversationState.CONVERSATION_STARTED -> "CONVERSATION_STARTED"
    InitialConversationState.LIVE_CHAT_IN_PROGRESS -> "LIVE_CHAT_IN_PROGRESS"
    InitialConversationState.VA_CHAT_IN_PROGRESS -> "VA_CHAT_IN_PROGRESS"
    InitialConversationState.CONVERSATION_COMPLETE -> "CONVERSATION_COMPLETE"
  }

  /**
   * The same exhaustive mapping for ModelType, writing each constant's exact name, for example
   * NLU_KEYWORD.
   */
  private fun __ModelType_enumToString(_value: ModelType): String = when (_value) {
    ModelType.LLM -> "LLM"
    ModelType.NLU -> "NLU"
    ModelType.NLU_KEYWORD -> "NLU_KEYWORD"
    ModelType.UNKNOWN -> "UNKNOWN"
  }

  /**
   * Matching is exact and case-sensitive. For example, "conversation_started" does not match and
   * throws IllegalArgumentException with the stored value in its message.
   */
  private fun __InitialConversationState_stringToEnum(_value: String): InitialConversationState =
      when (_value) {
    "CONVERSATION_STARTED" -> InitialConversationState.CONVERSATION_STARTED
    "LIVE_CHAT_IN_PROGRESS" -> InitialConversationState.LIVE_CHAT_IN_PROGRESS
    "VA_CHAT_IN_PROGRESS" -> InitialConversationState.VA_CHAT_IN_PROGRESS
    "CONVERSATION_COMPLETE" -> InitialConversationState.CONVERSATION_COMPLETE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reverses __ModelType_enumToString. Lower-case text such as "llm" throws
   * IllegalArgumentException, and because modelType is required, a row holding such text cannot be
   * loaded at all.
   */
  private fun __ModelType_stringToEnum(_value: String): ModelType = when (_value) {
    "LLM" -> ModelType.LLM
    "NLU" -> ModelType.NLU
    "NLU_KEYWORD" -> ModelType.NLU_KEYWORD
    "UNKNOWN" -> ModelType.UNKNOWN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * requiredConverters lists the converter classes the database must supply to this DAO. It is
   * empty because Converters is created directly in the converters field.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
