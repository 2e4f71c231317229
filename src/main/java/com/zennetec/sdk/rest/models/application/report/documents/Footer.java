/*
 * Models a footer's buttons and the dependencies that pair lists of cell ids with a button id,
 * read from JSON through Gson names and marked for Parceler. getVisibleButtons filters the buttons
 * for display.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class Footer {
    @SerializedName("Buttons")
    List<ActionButtonModel> buttons;

    @SerializedName("Dependencies")
    List<Dependency> dependencies;

    public Footer() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Footer footer = (Footer) o;
        // Both lists are compared element by element through List.equals, so order matters.
        return Objects.equals(buttons, footer.buttons) && Objects.equals(dependencies, footer.dependencies);
    }

    @Override
    public int hashCode() {
        return Objects.hash(buttons, dependencies);
    }

    public List<ActionButtonModel> getButtons() {
        return buttons;
    }

    public List<Dependency> getDependencies() {
        return dependencies;
    }

    /**
     * Returns a new list, never null. Hidden buttons are dropped, and ATTACHMENT buttons are kept
     * only when the flag is true. For example, [hidden A, attachment B, plain C] gives [C] with
     * false and [B, C] with true, and null buttons give an empty list.
     */
    public List<ActionButtonModel> getVisibleButtons(boolean isDisplayAttachmentsWithReportsEnabled) {
        List<ActionButtonModel> visibleButtons = new ArrayList<>();

        if (buttons == null) {
            return visibleButtons;
        }

        for (ActionButtonModel button : buttons) {
            if (button.isHidden()) {
                continue;
            }

            if (isDisplayAttachmentsWithReportsEnabled || button.getActionModel().getType() != ActionType.ATTACHMENT) {
                visibleButtons.add(button);
            }
        }

        return visibleButtons;
    }

    /**
     * Parcelled by Footer$Dependency$$Parcelable. It defines no equals, so Footer.equals compares
     * dependencies by reference.
     */
    @Parcel
    public static class Dependency {
        @SerializedName("CellIds")
        List<String> cellIds;

        @SerializedName("ButtonId")
        String buttonId;

        public Dependency() {
        }

        public List<String> getCellIds() {
            return cellIds;
        }

        public String getButtonId() {
            return buttonId;
        }
    }
}
