/*
 * Drives CarouselAdapter inside a real Robolectric activity with a horizontal RecyclerView,
 * feeding it sections parsed from JSON through the SDK's Gson deserializers. One test rebinds a
 * two-item section with a single item and checks that only that item stays laid out. The other
 * binds a card with a phone action and then, on the same view holder, a card without one, and
 * checks that the recycled view stops reporting taps. The helpers build the adapter and a section
 * whose items each show one text cell.
 */
package app.carousel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.homepage.CardListener;
import app.model.DefaultThemeColors;
import cards.MobileCardsPropertyProvider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.deserializers.ActionModelDeserializer;
import com.zennetec.sdk.rest.deserializers.CellDeserializer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.deserializers.SGVDeserializer;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.clp.AlpItemModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.storage.PreferenceProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A home page carousel that the instance rebinds with other items. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class CarouselAdapterTest {
    /**
     * Deserializers for views, actions and cells are registered so the nested JSON below parses
     * through the SDK's rules instead of plain Gson reflection.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(SGVModel.class, new SGVDeserializer())
            .registerTypeAdapter(ActionModel.class, new ActionModelDeserializer())
            .registerTypeAdapter(Cell.class, new CellDeserializer()).create();

    @Test
    public void aCarouselLeftWithOneCampaignShowsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        CarouselAdapter adapter = adapter(activity, list);

        adapter.bindSection(section("Security week", "New laptops in stock"));
        // Idling the main looper runs the work the adapter or RecyclerView posted, so each bind is
        // applied and laid out before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        adapter.bindSection(section("Security week"));
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one child remains, at adapter position 0, so the dropped second card left no
        // stale view behind.
        assertEquals(1, list.getChildCount());
        assertEquals(0, list.getChildAdapterPosition(list.getChildAt(0)));
    }

    @Test
    public void aCardWithoutAnActionTakesNoTapOnTheViewOfACardWithOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CarouselAdapter adapter = adapter(activity, new RecyclerView(activity));
        List<ActionModel> tapped = new ArrayList<>();
        adapter.setActionListener(new CardListener() {
            @Override public void onAnalyticsEvent(String eventName, Map<String, Object> params) { }
            @Override public void onActionClicked(ActionModel actionModel, String tag, String areaTag) { tapped.add(actionModel); }
            @Override public void onRedirected(Redirection redirection) { }
        });
        AlpCarouselSectionModel section = section("Security week", "New laptops in stock");
        // The first item is replaced by one with the same id that carries a Phone action; the
        // second item keeps no action.
        section.getItems().set(0, GSON.fromJson("{\"Id\":\"Security week\",\"ViewId\":\"promo-view\",\"Action\":{\"Type\":\"Phone\","
                + "\"Id\":\"call\",\"Name\":\"Call the desk\",\"Phone\":{\"Number\":\"5550100\"}}}", AlpItemModel.class));
        adapter.bindSection(section);

        // One view shows the card with an action, then, recycled, the card without one.
        CarouselAdapter.CarouselViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        // The card's clickable view sits three levels below the holder's root, each time as the
        // first child.
        View card = ((ViewGroup) ((ViewGroup) ((ViewGroup) holder.itemView).getChildAt(0)).getChildAt(0)).getChildAt(0);
        card.performClick();
        assertEquals(1, tapped.size());
        // Rebinding the same holder to position 1 must clear the listener the action card set, or
        // the next click would be counted.
        adapter.bindViewHolder(holder, 1);
        card.performClick();

        // Still one tap: the click on the action-less card did not reach onActionClicked.
        assertEquals(1, tapped.size());
    }

    private static CarouselAdapter adapter(Activity activity, RecyclerView list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        list.setLayoutManager(layoutManager);
        PreferenceProvider preferences = new PreferenceProvider() {
            @Override public SharedPreferences getSharedPreferences(String name) {
                return activity.getSharedPreferences(name, 0);
            }
            @Override public SharedPreferences getEnvironmentPreferences(String name, String environmentUrl) {
                return activity.getSharedPreferences(name + environmentUrl, 0);
            }
        };
        CarouselAdapter adapter = new CarouselAdapter(1, layoutManager, null,
                () -> new DefaultThemeColors(Color.BLUE, Color.BLACK, Color.RED, Color.WHITE, Color.DKGRAY),
                new MobileCardsPropertyProvider(new ServerPropertiesPreferences(preferences, null, null, null, GSON)), () -> null);
        list.setAdapter(adapter);
        activity.setContentView(list);
        return adapter;
    }

    /**
     * Each title becomes an item whose id and text cell value are the title, all sharing the
     * promo-view layout of one vertical group with a text cell bound to "title"; titles go into
     * the JSON unescaped, so they must not contain quotes or backslashes.
     */
    private static AlpCarouselSectionModel section(String... titles) {
        AlpCarouselSectionModel section = GSON.fromJson("{\"Id\":\"promo\",\"Title\":\"Campaigns\",\"ItemViews\":[{\"Id\":\"promo-view\","
                + "\"RootView\":{\"Type\":\"ViewGroup\",\"Orientation\":\"Vertical\",\"Children\":[{\"Type\":\"Text\",\"CellId\":\"title\"}]}}]}",
                AlpCarouselSectionModel.class);
        List<AlpItemModel> items = new ArrayList<>();
        for (String title : titles) {
            items.add(GSON.fromJson("{\"Id\":\"" + title + "\",\"ViewId\":\"promo-view\",\"Cells\":[{\"Id\":\"title\",\"Type\":\"Text\",\"Value\":\""
                    + title + "\"}]}", AlpItemModel.class));
        }
        section.setItems(items);
        return section;
    }
}
