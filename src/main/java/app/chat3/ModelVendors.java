/*
 * Constant tables for grouping model ids by vendor name: a short featured list, an ordered list of
 * id patterns with their vendor, and a set of excluded ids.
 */
package app.chat3;

import java.util.List;

import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.collections.CollectionsKt;

public abstract class ModelVendors {
    public static final List featuredVendors = CollectionsKt.listOf("Anthropic", "OpenAI", "Qwen", "Uncensored");
    /**
     * Each pattern is anchored with ^ and so tests the start of an id. Most end in a hyphen. One
     * alternative ends in $ and matches only one exact id, and a few with no trailing hyphen match
     * any id starting with those letters.
     */
    public static final List<Pair<Regex, String>> vendorPatterns = CollectionsKt.listOf(new Pair(new Regex("^claude-"), "Anthropic"), new Pair(new Regex("^gpt-"), "OpenAI"), new Pair(new Regex("^gemini-|^gemma-"), "Google"), new Pair(new Regex("^grok-"), "xAI"), new Pair(new Regex("^deepseek-"), "DeepSeek"), new Pair(new Regex("^kimi-"), "Kimi"), new Pair(new Regex("^obi-"), "Obi"), new Pair(new Regex("^muse-"), "Meta"), new Pair(new Regex("^mimo-"), "Xiaomi"), new Pair(new Regex("^solar-"), "Upstage"), new Pair(new Regex("^nemotron-"), "NVIDIA"), new Pair(new Regex("^mercury-"), "Inception"), new Pair(new Regex("^glm-"), "Zhipu"), new Pair(new Regex("^big-pickle$|^space-bunny-"), "Uncensored"), new Pair(new Regex("^qwen"), "Qwen"), new Pair(new Regex("^mistral-|^devstral-|^codestral"), "Mistral"), new Pair(new Regex("^command-|^north-"), "Cohere"), new Pair(new Regex("^longcat-"), "Meituan"), new Pair(new Regex("^sensenova-"), "SenseTime"), new Pair(new Regex("^mai-"), "MAI"), new Pair(new Regex("^talknova-|^nova-"), "Lumenworks"));
    /**
     * Model ids the catalog drops (ApiClient.getModels). No id list for it is in the tree, so none
     * is dropped.
     */
    public static final java.util.Set excludedIds = kotlin.collections.SetsKt.emptySet();
}
