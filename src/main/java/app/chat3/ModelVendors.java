package app.chat3;

import java.util.List;

import app.model.Account;
import app.text.ContentType;
import app.util.base.Preconditions;

public abstract class ModelVendors {
    /**
     * Every featured name also appears as a vendor label below.
     */
    public static final List featuredVendors = Preconditions.listOf("Anthropic", "OpenAI", "Qwen", "Uncensored");
    /**
     * Each pattern is anchored at the start of a model id. The exact-match entry matches a single
     * id, and the qwen prefix needs no dash after it.
     */
    public static final List vendorPatterns = Preconditions.listOf(new Account(new ContentType("^claude-"), "Anthropic"), new Account(new ContentType("^gpt-"), "OpenAI"), new Account(new ContentType("^gemini-|^gemma-"), "Google"), new Account(new ContentType("^grok-"), "xAI"), new Account(new ContentType("^deepseek-"), "DeepSeek"), new Account(new ContentType("^kimi-"), "Kimi"), new Account(new ContentType("^obi-"), "Obi"), new Account(new ContentType("^muse-"), "Meta"), new Account(new ContentType("^mimo-"), "Xiaomi"), new Account(new ContentType("^solar-"), "Upstage"), new Account(new ContentType("^nemotron-"), "NVIDIA"), new Account(new ContentType("^mercury-"), "Inception"), new Account(new ContentType("^glm-"), "Zhipu"), new Account(new ContentType("^big-pickle$|^space-bunny-"), "Uncensored"), new Account(new ContentType("^qwen"), "Qwen"), new Account(new ContentType("^mistral-|^devstral-|^codestral"), "Mistral"), new Account(new ContentType("^command-|^north-"), "Cohere"), new Account(new ContentType("^longcat-"), "Meituan"), new Account(new ContentType("^sensenova-"), "SenseTime"), new Account(new ContentType("^mai-"), "MAI"), new Account(new ContentType("^talknova-|^nova-"), "Lumenworks"));
}
