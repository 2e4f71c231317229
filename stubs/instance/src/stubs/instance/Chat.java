package stubs.instance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The instance stand-in's chat with the virtual agent, written from the app's chat calls: the chat
 * action's handshake (ServiceGraphApi.postChatHandshake, sg/chat_handshake/{actionId}), the chat's
 * REST calls (nowchat PlatformService: session, messages, unread counts) and the message bus
 * (com.zennetec.amb: Bayeux over HTTP long-polling, every call a POST to /amb). Not the real server.
 *
 * A small agent answers from the seed's "chat" record: it greets the user by name when a session's
 * channel is first listened to, then waits on a topic picker (the seeded topics); the user's words
 * or a chosen topic start one of the seeded topics, whose steps it asks one by one as rich controls
 * (each step's "uiType": Picker, InputText, DatePicker..., the rest of the step as its uiMetadata),
 * keeping each answer, until it sends the topic's closing text with the answers filled in and the
 * topic picker again. A topic with an "answer" instead of steps is answered as an AI answer:
 * streamed in parts, then sent whole as a synthesized response (with the topic's "cards", as a
 * carousel picker of them); the user's feedback on it (GraphQL
 * vaFeedback) is kept as a va_feedback record. Each conversation and its messages are kept in
 * memory; a session resumes the user's active conversation (or the one it names) with its messages
 * as history; a new one closes the others. The history lists the user's conversations (active, with
 * unread messages, closed), each by the topic it ran. The agent's messages
 * count as read once the user opens their conversation again or the app syncs past them; the others
 * are counted as unread. The bus also carries the answers of other parts (Search's AI answers);
 * one put on a channel that no client listens to yet waits for the first client that subscribes to it.
 */
final class Chat {
    /** One user's conversation with the agent: its messages, the topic it runs, what the user has read. */
    static final class Conversation {
        final String conversationId = UUID.randomUUID().toString().replace("-", "");
        final String userName;
        final List<JsonObject> messages = new ArrayList<>();
        /** The topic being run and the step asked last; answers by step name. */
        JsonObject topic;
        int step;
        final Map<String, String> answers = new LinkedHashMap<>();
        /** The serial number of the last message the user has read. */
        long lastReadSerial;
        /** The title of the first topic run in it; closed once the user starts another conversation. */
        String title;
        boolean closed;

        Conversation(String userName) {
            this.userName = userName;
        }

        long lastSerial() {
            return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).get("sequence").getAsLong();
        }
    }

    /** One user's chat session: its bus channel and the conversation it carries on. */
    static final class Session {
        final String id = UUID.randomUUID().toString().replace("-", "");
        final String userName;
        final String channel;
        final Conversation conversation;

        Session(String userName, Conversation conversation) {
            this.userName = userName;
            this.channel = "/cs/messages/" + id;
            this.conversation = conversation;
        }
    }

    /** A client of the message bus: the channels it subscribed to and what waits for its next connect. */
    private static final class BusClient {
        final Set<String> channels = new LinkedHashSet<>();
        final LinkedBlockingQueue<JsonObject> waiting = new LinkedBlockingQueue<>();
    }

    /** How long a connect is held open when nothing is waiting (the advice's timeout). */
    private static final long HOLD_MILLIS = 2000;

    private final InstanceStore store;
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final List<Conversation> conversations = new ArrayList<>();
    private final Map<String, BusClient> clients = new LinkedHashMap<>();
    /** The last message's sequence; the app orders messages by it as text, so every one has ten digits. */
    private long sequence = 1_000_000_000L;
    /** The chat of each running instance: its message bus also carries other parts' answers (Search's AI answers). */
    private static final Map<InstanceStore, Chat> RUNNING = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
    /** Messages put on a channel that no client listened to yet, for the first one that subscribes to it. */
    private final Map<String, List<JsonObject>> unheard = new LinkedHashMap<>();

    private Chat(InstanceStore store) {
        this.store = store;
    }

    static void register(InstanceServer server) {
        Chat chat = new Chat(server.store());
        RUNNING.put(server.store(), chat);
        // The chat action's handshake: a new session of the signed-in user; its start information.
        server.route("POST", "api/now/sg/chat_handshake/{actionId}", true,
                c -> InstanceServer.Reply.json(200, chat.start(c.userName, InstanceStore.obj(c.json(), "StartSessionRequest"))));
        // PlatformService.startSession: the user's session again (the chat re-establishes it).
        server.route("POST", "api/now/v2/cs/session", true, c -> InstanceServer.Reply.json(200, chat.start(c.userName, c.json())));
        // PlatformService.syncMessages (GET without, POST with a last read message): the app has the
        // messages up to serialNumber, so they are read; the answer holds the later ones.
        // PlatformService.fetchConversationHistoryListNASS: the history's sections, newest first.
        server.route("POST", "api/now/v1/cs/consumerAccount/{consumerAccountId}/conversation", true, c -> InstanceServer.Reply.json(200,
                chat.history(c.userName, count(c, "activeConversationCount"), count(c, "notificationConversationCount"), count(c, "closedConversationCount"))));
        for (String method : new String[] {"GET", "POST"}) {
            server.route(method, "api/now/v1/cs/consumerAccount/{consumerAccountId}/sync", true, c -> InstanceServer.Reply.json(200,
                    chat.sync(c.userName, c.query.get("sessionId"), Long.parseLong(c.query.getOrDefault("serialNumber", "0")))));
        }
        // PlatformService.postMessage: what the user sends; the agent answers on the session's channel.
        server.route("POST", "api/now/v1/cs_message", true, c -> {
            chat.receive(c.userName, c.header("amb-channel"), c.json());
            return InstanceServer.Reply.json(200, new JsonObject());
        });
        // PlatformService.fetchUnreadMessageCount / fetchUnreadConversationCount: the agent's
        // messages the user has not read, and the conversations that hold some.
        server.route("GET", "api/now/v1/cs/consumerAccount/unreadMessage", true, c -> count(chat.unread(c.userName, false)));
        server.route("GET", "api/now/v1/cs/consumerAccount/unreadConversation", true, c -> count(chat.unread(c.userName, true)));
        // The message bus.
        // PlatformService.postFeedback: the vaFeedback mutation on one of the agent's answers.
        server.route("POST", "api/now/graphql", true, c -> InstanceServer.Reply.json(200, chat.feedback(c.userName, c.json())));
        server.route("POST", "amb", false, c -> InstanceServer.Reply.json(200, chat.bus(JsonParser.parseString(c.body))));
        // MediaUploader: a file sent in the conversation (multipart), kept as an attachment of the
        // conversation (Attachments' table), its scan status, and the file at its media URL.
        server.route("POST", "api/now/v2/cs/media/{taskId}", true, chat::upload);
        server.route("GET", "api/now/v2/cs/media/status/{mediaId}", true, c -> chat.media(c, false));
        server.route("GET", "api/now/v2/cs/media/{mediaId}", true, c -> chat.media(c, true));
    }

    private JsonObject seed() {
        return InstanceStore.obj(store.records(), "chat");
    }

    // ---- sessions ----

    /**
     * The start information of a new session of this user (StartSessionInformation): it carries on
     * the conversation the request's context names, or (load_active_only) the user's latest one, or
     * a new one. The conversation's messages come as its history, and count as read.
     */
    synchronized JsonObject start(String userName, JsonObject request) {
        JsonObject context = InstanceStore.obj(request, "contextData");
        String wanted = InstanceStore.str(context, "conversation", null);
        Conversation conversation = null;
        boolean activeOnly = context.has("load_active_only") && context.get("load_active_only").getAsBoolean();
        for (Conversation c : conversations) {
            if (c.userName.equals(userName) && (wanted != null ? c.conversationId.equals(wanted) : activeOnly && !c.closed)) conversation = c;
        }
        if (conversation == null) {
            for (Conversation c : conversations) if (c.userName.equals(userName)) c.closed = true;
            conversation = new Conversation(userName);
            conversations.add(conversation);
        }
        conversation.lastReadSerial = conversation.lastSerial();
        Session s = new Session(userName, conversation);
        sessions.put(s.id, s);
        JsonObject out = new JsonObject();
        out.addProperty("sessionId", s.id);
        out.addProperty("consumerId", userName);
        out.addProperty("consumerAccountId", userName);
        out.addProperty("conversationId", conversation.conversationId);
        out.addProperty("channelId", s.channel);
        out.addProperty("syncReadStatusFrequency", Long.parseLong(InstanceStore.str(seed(), "syncReadStatusFrequency", "30000")));
        if (!conversation.messages.isEmpty()) {
            JsonObject history = new JsonObject();
            history.addProperty("topicId", conversation.conversationId);
            history.add("messages", serialized(conversation.messages));
            JsonArray list = new JsonArray();
            list.add(history);
            JsonObject messages = new JsonObject();
            messages.add("conversations", list);
            out.add("messages", messages);
        }
        JsonObject settings = new JsonObject();
        JsonObject profile = new JsonObject();
        profile.addProperty("name", InstanceStore.str(seed(), "agent", "Virtual Agent"));
        settings.add("virtualAgentProfile", profile);
        settings.addProperty("liveAgentEnabled", false);
        out.add("settings", settings);
        out.addProperty("modelType", "nlu");
        return out;
    }

    private Session byChannel(String channel) {
        for (Session s : sessions.values()) if (s.channel.equals(channel)) return s;
        return null;
    }

    // ---- the agent ----

    /** The first name of the user, for the agent's texts. */
    private String firstName(String userName) {
        String display = InstanceStore.str(store.user(userName), "user_display_name", userName);
        return display.split(" ")[0];
    }

    private String fill(Session s, String text) {
        String out = text.replace("{first_name}", firstName(s.userName));
        for (Map.Entry<String, String> a : s.conversation.answers.entrySet()) out = out.replace("{" + a.getKey() + "}", a.getValue());
        return out;
    }

    /** Sends the greeting once, when the channel of a new conversation's session is first listened to. */
    private void greet(Session s) {
        if (!s.conversation.messages.isEmpty()) return;
        say(s, output(fill(s, InstanceStore.str(seed(), "greeting", "Hi {first_name}"))));
        say(s, topicPicker());
    }

    /** The topic picker the agent waits on between topics: the seeded topics, one category each. */
    private JsonObject topicPicker() {
        JsonArray categories = new JsonArray();
        for (JsonElement t : InstanceStore.array(seed(), "topics")) {
            JsonObject topic = t.getAsJsonObject();
            JsonObject option = new JsonObject();
            option.addProperty("label", InstanceStore.str(topic, "title", ""));
            option.addProperty("value", InstanceStore.str(topic, "id", ""));
            option.addProperty("promoted", true);
            JsonArray options = new JsonArray();
            options.add(option);
            JsonObject category = new JsonObject();
            category.addProperty("label", InstanceStore.str(topic, "category", "Topics"));
            category.add("options", options);
            categories.add(category);
        }
        JsonObject metadata = new JsonObject();
        metadata.add("categories", categories);
        JsonObject control = new JsonObject();
        control.addProperty("uiType", "TopicPicker");
        control.add("uiMetadata", metadata);
        return control;
    }

    /** What the user sends on the session's channel: an answer to the step asked, or words that start a topic. */
    synchronized void receive(String userName, String channel, JsonObject body) {
        Session s = byChannel(channel);
        if (s == null || !s.userName.equals(userName)) throw new IllegalArgumentException("No chat session on " + channel);
        JsonObject message = InstanceStore.obj(body, "message");
        message.addProperty("sequence", ++sequence);
        Conversation conversation = s.conversation;
        conversation.messages.add(message);
        // The user answers what is on the screen: the conversation so far is read.
        conversation.lastReadSerial = sequence;
        JsonObject control = InstanceStore.obj(message, "richControl");
        String value = control.has("value") && control.get("value").isJsonPrimitive() ? control.get("value").getAsString()
                : InstanceStore.str(control, "searchText", InstanceStore.str(message, "text", ""));
        if (control.has("value") && control.get("value").isJsonObject()) value = location(control.getAsJsonObject("value"));
        value = fileName(value);
        if (conversation.topic != null) {
            JsonArray steps = InstanceStore.array(conversation.topic, "steps");
            conversation.answers.put(InstanceStore.str(steps.get(conversation.step).getAsJsonObject(), "name", "step" + conversation.step), value);
            conversation.step++;
        } else {
            conversation.topic = topicFor(value);
            conversation.step = 0;
            conversation.answers.clear();
            if (conversation.topic != null && conversation.title == null) conversation.title = InstanceStore.str(conversation.topic, "title", null);
            if (conversation.topic != null && conversation.topic.has("answer")) {
                stream(s, fill(s, InstanceStore.str(conversation.topic, "answer", "")));
                conversation.topic = null;
                return;
            }
            if (conversation.topic == null) {
                say(s, output(fill(s, InstanceStore.str(seed(), "notUnderstood", "Sorry, I did not understand that."))));
                say(s, topicPicker());
                return;
            }
        }
        ask(s);
    }

    /** Asks the topic's next step, or ends the topic with its closing text. */
    private void ask(Session s) {
        Conversation conversation = s.conversation;
        JsonArray steps = InstanceStore.array(conversation.topic, "steps");
        if (conversation.step < steps.size()) {
            // The step's control: its uiType, and the rest of the step (label, options...) as its uiMetadata.
            JsonObject metadata = steps.get(conversation.step).getAsJsonObject().deepCopy();
            metadata.remove("name");
            JsonObject control = new JsonObject();
            control.add("uiType", metadata.remove("uiType"));
            if (metadata.has("label")) metadata.addProperty("label", fill(s, metadata.get("label").getAsString()));
            // A custom control (uiType CustomControl) is named by the step's "control".
            if (metadata.has("control")) control.add("name", metadata.remove("control"));
            control.add("uiMetadata", metadata);
            say(s, control);
        } else {
            String done = fill(s, InstanceStore.str(conversation.topic, "done", ""));
            conversation.topic = null;
            say(s, output(done));
            say(s, topicPicker());
        }
    }

    /** The seeded topic whose title or one of whose keywords the words hold; null for none. */
    private JsonObject topicFor(String words) {
        String w = words.toLowerCase();
        for (JsonElement t : InstanceStore.array(seed(), "topics")) {
            JsonObject topic = t.getAsJsonObject();
            if (w.contains(InstanceStore.str(topic, "title", "\u0000").toLowerCase()) || w.equals(InstanceStore.str(topic, "id", ""))) return topic;
            for (JsonElement k : InstanceStore.array(topic, "keywords")) if (w.contains(k.getAsString().toLowerCase())) return topic;
        }
        return null;
    }

    /** An AI answer: its text streamed in parts (a few words each), then the whole answer as a synthesized response. */
    private void stream(Session s, String text) {
        String messageId = UUID.randomUUID().toString().replace("-", "");
        String[] words = text.split("(?<= )");
        int parts = Math.min(3, words.length);
        for (int part = 0; part < parts; part++) {
            StringBuilder segment = new StringBuilder();
            for (int i = part * words.length / parts; i < (part + 1) * words.length / parts; i++) segment.append(words[i]);
            JsonObject streaming = new JsonObject();
            streaming.addProperty("type", "Streaming");
            streaming.addProperty("id", messageId);
            streaming.addProperty("sequence", part + 1);
            streaming.addProperty("message", segment.toString());
            publish(s.channel, streaming);
        }
        JsonObject synthesized = new JsonObject();
        synthesized.addProperty("text", text);
        synthesized.addProperty("textType", "markdown");
        JsonObject metadata = new JsonObject();
        metadata.add("synthesizedResponse", synthesized);
        JsonObject control = output(text);
        // The topic's seeded cards go with the answer: then it comes as a carousel picker of them.
        JsonArray cards = InstanceStore.array(s.conversation.topic, "cards");
        if (cards.size() > 0) {
            control.addProperty("uiType", "Picker");
            control.remove("value");
            metadata.addProperty("style", "carousel");
            JsonArray options = new JsonArray();
            for (JsonElement c : cards) {
                JsonObject card = c.getAsJsonObject();
                JsonObject option = new JsonObject();
                option.addProperty("label", InstanceStore.str(InstanceStore.obj(card, "cardData"), "title", ""));
                option.addProperty("value", InstanceStore.str(card, "value", ""));
                option.addProperty("cardName", InstanceStore.str(card, "cardName", "DefaultOutputCard"));
                option.addProperty("cardData", InstanceStore.obj(card, "cardData").toString());
                options.add(option);
            }
            metadata.add("options", options);
        }
        control.add("uiMetadata", metadata);
        say(s, control, messageId);
        say(s, topicPicker());
    }

    /** A geolocation answer as the agent repeats it: "latitude, longitude", or its error. */
    private static String location(JsonObject answer) {
        if (!"OK".equals(InstanceStore.str(answer, "status", ""))) return InstanceStore.str(InstanceStore.obj(answer, "error"), "message", "no location");
        return answer.get("latitude").getAsDouble() + ", " + answer.get("longitude").getAsDouble();
    }

    /** The name of the conversation's attachment a media URL points at; the URL when none. */
    private String fileName(String mediaUrl) {
        synchronized (store) {
            for (JsonElement e : InstanceStore.array(store.records(), Attachments.TABLE)) {
                JsonObject a = e.getAsJsonObject();
                if (mediaUrl.endsWith("/" + InstanceStore.str(a, "sys_id", ""))) return InstanceStore.str(a, "file_name", mediaUrl);
            }
        }
        return mediaUrl;
    }

    /** A file the user sends in the conversation (the multipart's "file" part): kept as its attachment; its media result. */
    private InstanceServer.Reply upload(InstanceServer.Call c) {
        String conversationId = c.path.substring(c.path.lastIndexOf('/') + 1);
        String type = c.header("Content-Type");
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        String raw = new String(c.bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
        String b = new String(boundary, java.nio.charset.StandardCharsets.ISO_8859_1);
        int start = raw.indexOf(b), headEnd = raw.indexOf("\r\n\r\n", start), end = raw.indexOf("\r\n" + b, headEnd);
        if (start < 0 || headEnd < 0 || end < 0) return InstanceServer.error(400, "No file part");
        String head = raw.substring(start, headEnd);
        java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
        java.util.regex.Matcher partType = java.util.regex.Pattern.compile("(?i)content-type: *([^\r\n]+)").matcher(head);
        JsonObject attachment = new JsonObject();
        attachment.addProperty("sys_id", UUID.randomUUID().toString().replace("-", ""));
        attachment.addProperty("table_name", "sys_cs_conversation");
        attachment.addProperty("table_sys_id", conversationId);
        attachment.addProperty("file_name", name.find() ? name.group(1) : "file");
        attachment.addProperty("content_type", partType.find() ? partType.group(1).trim() : "application/octet-stream");
        byte[] data = raw.substring(headEnd + 4, end).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        attachment.addProperty("size_bytes", String.valueOf(data.length));
        attachment.addProperty("sys_created_by", c.userName);
        attachment.addProperty("data", java.util.Base64.getEncoder().encodeToString(data));
        synchronized (store) {
            if (!store.records().has(Attachments.TABLE)) store.records().add(Attachments.TABLE, new JsonArray());
            store.records().getAsJsonArray(Attachments.TABLE).add(attachment);
        }
        return media(c, attachment);
    }

    /** A conversation's attachment: its file, or its scan status (available once kept). */
    private InstanceServer.Reply media(InstanceServer.Call c, boolean file) {
        String id = c.path.substring(c.path.lastIndexOf('/') + 1);
        synchronized (store) {
            for (JsonElement e : InstanceStore.array(store.records(), Attachments.TABLE)) {
                JsonObject a = e.getAsJsonObject();
                if (!id.equals(InstanceStore.str(a, "sys_id", null))) continue;
                return file ? InstanceServer.Reply.bytes(200, InstanceStore.str(a, "content_type", "application/octet-stream"),
                        java.util.Base64.getDecoder().decode(InstanceStore.str(a, "data", ""))) : media(c, a);
            }
        }
        return InstanceServer.error(404, "No media " + id);
    }

    private static InstanceServer.Reply media(InstanceServer.Call c, JsonObject attachment) {
        JsonObject result = new JsonObject();
        result.addProperty("isImage", InstanceStore.str(attachment, "content_type", "").startsWith("image/"));
        result.addProperty("mediaUrl", "http://" + c.header("Host") + "/api/now/v2/cs/media/" + InstanceStore.str(attachment, "sys_id", ""));
        result.addProperty("name", InstanceStore.str(attachment, "file_name", ""));
        result.addProperty("state", "available");
        JsonObject out = new JsonObject();
        out.add("result", result);
        return InstanceServer.Reply.json(200, out);
    }

    /** The vaFeedback mutation: the value the user gave one of the agent's messages, kept as a va_feedback record. */
    synchronized JsonObject feedback(String userName, JsonObject body) {
        JsonObject variables = InstanceStore.obj(body, "variables");
        String messageId = InstanceStore.str(variables, "messageId", "");
        JsonObject out = new JsonObject();
        for (Conversation c : conversations) {
            if (!c.userName.equals(userName)) continue;
            for (JsonObject m : c.messages) {
                if (!messageId.equals(InstanceStore.str(m, "messageId", null))) continue;
                JsonObject record = new JsonObject();
                record.addProperty("message_id", messageId);
                record.addProperty("conversation_id", c.conversationId);
                record.addProperty("user_name", userName);
                record.addProperty("card_index", InstanceStore.str(variables, "cardIndex", null));
                record.addProperty("value", InstanceStore.str(variables, "value", ""));
                JsonArray rows = InstanceStore.array(store.records(), "va_feedback");
                rows.add(record);
                store.records().add("va_feedback", rows);
                JsonObject data = new JsonObject();
                data.addProperty("vaFeedback", true);
                out.add("data", data);
                return out;
            }
        }
        JsonObject error = new JsonObject();
        error.addProperty("message", "No message " + messageId);
        JsonArray errors = new JsonArray();
        errors.add(error);
        out.add("errors", errors);
        return out;
    }

    private static JsonObject output(String text) {
        JsonObject control = new JsonObject();
        control.addProperty("uiType", "OutputText");
        control.addProperty("value", text);
        return control;
    }

    /** The agent sends one message with this rich control on the session's channel. */
    private void say(Session s, JsonObject control) {
        say(s, control, UUID.randomUUID().toString().replace("-", ""));
    }

    private void say(Session s, JsonObject control, String messageId) {
        JsonObject data = new JsonObject();
        data.addProperty("messageId", messageId);
        data.addProperty("conversationId", s.conversation.conversationId);
        data.addProperty("sessionId", s.id);
        data.addProperty("taskId", s.conversation.conversationId);
        data.addProperty("sequence", ++sequence);
        data.addProperty("sendTime", System.currentTimeMillis());
        data.addProperty("direction", "outbound");
        data.addProperty("isAgent", false);
        JsonObject sender = new JsonObject();
        sender.addProperty("name", InstanceStore.str(seed(), "agent", "Virtual Agent"));
        data.add("sender", sender);
        data.add("richControl", control);
        s.conversation.messages.add(data);
        JsonObject wrapped = new JsonObject();
        wrapped.add("data", data);
        publish(s.channel, wrapped);
    }

    /** The conversation's messages as the history and a sync give them: each with its serial number, the agent's marked as the server's. */
    private static JsonArray serialized(List<JsonObject> messages) {
        JsonArray out = new JsonArray();
        for (JsonObject m : messages) {
            JsonObject message = m.deepCopy();
            message.add("serialNumber", m.get("sequence"));
            message.addProperty("isAgent", "outbound".equals(InstanceStore.str(m, "direction", "")));
            out.add(message);
        }
        return out;
    }

    /** The agent's messages of this user's conversations after the last one read (or the conversations that hold some). */
    synchronized int unread(String userName, boolean perConversation) {
        int total = 0;
        for (Conversation c : conversations) {
            if (!c.userName.equals(userName)) continue;
            int n = 0;
            for (JsonObject m : c.messages) {
                if (m.get("sequence").getAsLong() > c.lastReadSerial && "outbound".equals(InstanceStore.str(m, "direction", ""))) n++;
            }
            total += perConversation ? Math.min(n, 1) : n;
        }
        return total;
    }

    private static int count(InstanceServer.Call c, String name) {
        return Integer.parseInt(c.query.getOrDefault(name, "3"));
    }

    /** The user's conversations as the history lists them: active, with unread messages, closed; newest first, up to each count. */
    synchronized JsonObject history(String userName, int active, int updates, int closed) {
        JsonArray[] lists = {new JsonArray(), new JsonArray(), new JsonArray()};
        int[] wanted = {active, updates, closed};
        boolean[] more = new boolean[3];
        for (int i = conversations.size() - 1; i >= 0; i--) {
            Conversation c = conversations.get(i);
            if (!c.userName.equals(userName)) continue;
            boolean unread = false;
            for (JsonObject m : c.messages) {
                unread |= m.get("sequence").getAsLong() > c.lastReadSerial && "outbound".equals(InstanceStore.str(m, "direction", ""));
            }
            int section = c.closed ? 2 : unread ? 1 : 0;
            if (lists[section].size() == wanted[section]) {
                more[section] = true;
                continue;
            }
            JsonObject info = new JsonObject();
            info.addProperty("id", c.conversationId);
            info.addProperty("label", c.title != null ? c.title : InstanceStore.str(seed(), "agent", "Virtual Agent"));
            info.addProperty("hasUnreadMessages", unread);
            info.addProperty("liveAgentActive", false);
            lists[section].add(info);
        }
        String[][] names = {{"activeConversations", "Active", "Conversations in progress"},
                {"notificationConversations", "Updates", "Conversations with new messages"},
                {"closedConversations", "Closed", "Earlier conversations"}};
        JsonObject out = new JsonObject();
        for (int i = 0; i < 3; i++) {
            JsonObject list = new JsonObject();
            list.addProperty("enableShowMore", more[i]);
            list.add("conversationBasicInfoList", lists[i]);
            list.addProperty("title", names[i][1]);
            list.addProperty("subTitle", names[i][2]);
            out.add(names[i][0], list);
        }
        return out;
    }

    /** A sync of the session's conversation: read up to serialNumber; the later messages and the serial read last. */
    synchronized JsonObject sync(String userName, String sessionId, long serialNumber) {
        Session s = sessions.get(sessionId);
        if (s == null || !s.userName.equals(userName)) throw new IllegalArgumentException("No chat session " + sessionId);
        Conversation conversation = s.conversation;
        conversation.lastReadSerial = Math.max(conversation.lastReadSerial, serialNumber);
        List<JsonObject> later = new ArrayList<>();
        for (JsonObject m : conversation.messages) if (m.get("sequence").getAsLong() > serialNumber) later.add(m);
        JsonObject out = new JsonObject();
        out.addProperty("responseTime", System.currentTimeMillis());
        out.add("messages", serialized(later));
        out.addProperty("lastReadSerialNumber", conversation.lastReadSerial);
        return out;
    }

    private static InstanceServer.Reply count(int n) {
        JsonObject result = new JsonObject();
        result.addProperty("count", n);
        JsonObject body = new JsonObject();
        body.add("result", result);
        return InstanceServer.Reply.json(200, body);
    }

    // ---- the message bus ----

    /** The message bus of the instance that keeps the store. */
    static Chat of(InstanceStore store) {
        return RUNNING.get(store);
    }

    /** Puts a message on the channel; while no client listens to it, the first client that subscribes to it gets it. */
    synchronized void publishWhenHeard(String channel, JsonObject data) {
        if (clients.values().stream().anyMatch(c -> c.channels.contains(channel))) publish(channel, data);
        else unheard.computeIfAbsent(channel, k -> new ArrayList<>()).add(data);
    }

    /** Puts a message for every client subscribed to the channel. */
    private synchronized void publish(String channel, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("channel", channel);
        message.add("data", data);
        for (BusClient c : clients.values()) if (c.channels.contains(channel)) c.waiting.add(message);
    }

    /** One bus call: a batch of Bayeux messages; the replies. */
    private JsonArray bus(JsonElement request) throws InterruptedException {
        JsonArray in = request.isJsonArray() ? request.getAsJsonArray() : new JsonArray();
        if (request.isJsonObject()) in.add(request);
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject m = e.getAsJsonObject();
            String meta = InstanceStore.str(m, "channel", "");
            String clientId = InstanceStore.str(m, "clientId", null);
            JsonObject reply = new JsonObject();
            reply.addProperty("channel", meta);
            if (m.has("id")) reply.add("id", m.get("id"));
            BusClient client;
            synchronized (this) {
                client = clientId == null ? null : clients.get(clientId);
            }
            if (meta.equals("/meta/handshake")) {
                clientId = UUID.randomUUID().toString();
                synchronized (this) {
                    clients.put(clientId, new BusClient());
                }
                reply.addProperty("clientId", clientId);
                reply.addProperty("version", "1.0");
                reply.addProperty("successful", true);
                reply.add("advice", advice());
                out.add(reply);
                continue;
            }
            reply.addProperty("clientId", clientId);
            if (client == null) {
                reply.addProperty("successful", false);
                reply.addProperty("error", "402::Unknown client");
                JsonObject advice = new JsonObject();
                advice.addProperty("reconnect", "handshake");
                reply.add("advice", advice);
                out.add(reply);
                continue;
            }
            switch (meta) {
                case "/meta/connect": {
                    // A session's greeting goes out on the first connect made after its channel was subscribed.
                    synchronized (this) {
                        for (String channel : client.channels) {
                            Session s = byChannel(channel);
                            if (s != null) greet(s);
                        }
                    }
                    JsonObject first = client.waiting.poll(HOLD_MILLIS, TimeUnit.MILLISECONDS);
                    reply.addProperty("successful", true);
                    reply.add("advice", advice());
                    JsonObject ext = new JsonObject();
                    ext.addProperty("glide.session.status", "session.logged.in");
                    ext.addProperty("glide.amb.active", true);
                    reply.add("ext", ext);
                    out.add(reply);
                    if (first != null) {
                        out.add(first);
                        for (JsonObject next; (next = client.waiting.poll()) != null; ) out.add(next);
                    }
                    break;
                }
                case "/meta/subscribe": {
                    String channel = InstanceStore.str(m, "subscription", "");
                    reply.addProperty("subscription", channel);
                    reply.addProperty("successful", true);
                    out.add(reply);
                    synchronized (this) {
                        client.channels.add(channel);
                        for (JsonObject data : unheard.getOrDefault(channel, List.of())) publish(channel, data);
                        unheard.remove(channel);
                    }
                    break;
                }
                case "/meta/unsubscribe":
                    synchronized (this) {
                        client.channels.remove(InstanceStore.str(m, "subscription", ""));
                    }
                    reply.addProperty("subscription", InstanceStore.str(m, "subscription", ""));
                    reply.addProperty("successful", true);
                    out.add(reply);
                    break;
                case "/meta/disconnect":
                    synchronized (this) {
                        clients.remove(clientId);
                        // What still waited for the client goes to the next client that subscribes to
                        // its channel, unless another client listens to it (and has it already).
                        for (JsonObject w; (w = client.waiting.poll()) != null; ) {
                            String channel = InstanceStore.str(w, "channel", "");
                            if (clients.values().stream().noneMatch(c -> c.channels.contains(channel))) {
                                unheard.computeIfAbsent(channel, k -> new ArrayList<>()).add(w.getAsJsonObject("data"));
                            }
                        }
                    }
                    reply.addProperty("successful", true);
                    out.add(reply);
                    break;
                default:
                    reply.addProperty("successful", false);
                    reply.addProperty("error", "403::Publishing is not allowed");
                    out.add(reply);
            }
        }
        return out;
    }

    private static JsonObject advice() {
        JsonObject advice = new JsonObject();
        advice.addProperty("reconnect", "retry");
        advice.addProperty("interval", 0);
        advice.addProperty("timeout", HOLD_MILLIS);
        return advice;
    }
}
