package app.chat4;

import android.content.Context;
import android.net.Uri;

import app.chat2.ChatViewModel;
import app.chat2.FailedState;
import app.chat3.ModelInfo;
import app.ui.ApiHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0 fills the models list. Other modes copy a picked Uri into a file, with the fields reused
 * as scope, file holder, context and status holder.
 */
public final class ModelListBuilder implements Function1 {
    public final int mode;
    public final Object models;
    public final Object viewModel;
    public final Object context;
    public final Object fileState;

    public ModelListBuilder(Object models, Object viewModel, Object context, Object fileState, int mode) {
        this.mode = mode;
        this.models = models;
        this.viewModel = viewModel;
        this.context = context;
        this.fileState = fileState;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.mode) {
            case 0:
                {
                    t.h_2 scope = (t.h_2) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                    ArrayList modelList = (ArrayList) this.models;
                    boolean empty = modelList.isEmpty();
                    ChatViewModel vm = (ChatViewModel) this.viewModel;
                    // The empty notice and the failed notice are independent, so both can show at
                    // once.
                    if (empty) {
                        ChatInputSlots emptySlot = new ChatInputSlots(vm, 1);
                        t.h_2.a(scope, null, new R.a_2(656146094, emptySlot, true), 3);
                    }
                    if (vm.getModelsState() instanceof FailedState) {
                        ChatInputSlots errorSlot = new ChatInputSlots(vm, 2);
                        t.h_2.a(scope, null, new R.a_2(-422749723, errorSlot, true), 3);
                    }
                    // One chat section per name from the model sequence, then image and video sections.
                    M1.n_2 first = new M1.n_2(1, modelList);
                    ModelListFunction filterFunction = new ModelListFunction(1);
                    M1.g_2 filtered = new M1.g_2(first, true, filterFunction);
                    ModelListFunction mapFunction = new ModelListFunction(2);
                    M1.i_2 mapped = new M1.i_2(filtered, mapFunction);
                    M1.q_2 sequence = new M1.q_2(mapped);
                    Iterator iterator = new M1.b_2(sequence);
                    Iterable names;
                    // Zero, one or many names yield an empty list, a single-item list or an
                    // ArrayList. All are iterated the same way below.
                    if (!iterator.hasNext()) {
                        names = CollectionsKt.emptyList();
                    } else {
                        Object firstName = iterator.next();
                        if (!iterator.hasNext()) {
                            names = ApiHelpers.singleList(firstName);
                        } else {
                            ArrayList collected = new ArrayList<>();
                            collected.add(firstName);
                            while (iterator.hasNext()) {
                                collected.add(iterator.next());
                            }
                            names = collected;
                        }
                    }
                    int capacity = CollectionsKt.collectionSizeOrDefault(names, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    for (String name : (Iterable<String>) names) {
                        // Only the exact label "Relay Spectrum" is flagged.
                        Boolean isSpectrum = kotlin.jvm.internal.Intrinsics.areEqual(name, "Relay Spectrum");
                        list.add(new kotlin.Triple("chat", name, isSpectrum));
                    }
                    kotlin.Triple[] triples = new kotlin.Triple[2];
                    Boolean no = Boolean.FALSE;
                    triples[0] = new kotlin.Triple("image", "Image models", no);
                    triples[1] = new kotlin.Triple("video", "Video models", no);
                    // Chat sections keep the sequence order, followed by image and then video.
                    for (kotlin.Triple triple : (ArrayList<kotlin.Triple>) CollectionsKt.plus(list, CollectionsKt.listOf(triples))) {
                        String sectionKind = (String) triple.getFirst();
                        String sectionLabel = (String) triple.getSecond();
                        ArrayList sectionModels = new ArrayList<>();
                        for (Object element : modelList) {
                            Object candidate;
                            Object match = candidate = element;
                            ModelInfo info = (ModelInfo) candidate;
                            if (info.kind.equals(sectionKind)) {
                                // Chat models are matched by family. Image and video sections take
                                // every model of their kind.
                                if (sectionKind.equals("chat")) {
                                    String family = info.family;
                                    if (family != null) {
                                        if (StringsKt.isBlank(family)) {
                                            family = null;
                                        }
                                        // A null family, or one that a0 accepts, counts as "Other
                                        // text models". Such models appear only if that label is
                                        // among the names.
                                        if (family == null) {
                                            family = "Other text models";
                                        }
                                    } else {
                                        family = "Other text models";
                                    }
                                    // A chat model whose family matches no section label is listed
                                    // in no section.
                                    if (!family.equals(sectionLabel)) {
                                        continue;
                                    }
                                }
                                sectionModels.add(match);
                            }
                        }
                        // The header is skipped for an empty section, but the items call below
                        // still runs with size 0.
                        if (!sectionModels.isEmpty()) {
                            // Keys such as "chat-Other text models-header" must be unique within
                            // the list, so each label should appear only once per kind.
                            String key = sectionKind + "-" + sectionLabel + "-header";
                            LabelContent label = new LabelContent(sectionLabel, 0);
                            t.h_2.a(scope, key, new R.a_2(544106771, label, true), 2);
                        }
                        ModelListFunction keyFunction = new ModelListFunction(3);
                        int size = sectionModels.size();
                        u0.S_2 slots = new u0.S_2(keyFunction, 17, sectionModels);
                        ItemTypeLambda items = new ItemTypeLambda(8, sectionModels);
                        List fileList = (List) this.fileState;
                        Function0 action = (Function0) this.context;
                        ModelItemContent item = new ModelItemContent(sectionModels, vm, action, sectionKind, fileList, 0);
                        scope.b(size, slots, items, new R.a_2(-632812321, item, true));
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Uri uri = (Uri) argument;
                    File file = (File) ((J.c0_2) this.viewModel).getValue();
                    // The copy starts only when both a Uri and a target file exist. Otherwise the
                    // call does nothing.
                    if (uri != null && file != null) {
                        Context context = (Context) this.context;
                        J.c0_2 state = (J.c0_2) this.fileState;
                        UriToFileCopier copier = new UriToFileCopier(context, uri, file, state, null);
                        O1.y_2.s((T1.c_2) this.models, null, null, copier, 3);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
