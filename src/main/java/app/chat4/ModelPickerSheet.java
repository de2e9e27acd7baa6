/*
 * Fills a bottom sheet with a model chooser: a title, a search field bound to searchQuery, a hint,
 * an optional favorite row with a refresh button, and a list built by ModelListBuilder. The list
 * starts from the view model's models, drops the image and video kinds, and then keeps the models
 * that match the query. In the same pass, searchQuery is edited by the field and read by the
 * filter. onDismiss and models are only handed on to ModelListBuilder.
 */
package app.chat4;

import G.I2;
import G.O2;
import G.P2;

import app.chat2.ChatViewModel;
import app.chat3.ModelInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ModelPickerSheet implements Function3 {
   public final ChatViewModel viewModel;
   public final Function0 onDismiss;
   public final List models;
   public final J.c0_2 searchQuery;

   public ModelPickerSheet(ChatViewModel viewModel, Function0 onDismiss, List models, J.c0_2 searchQuery) {
      this.viewModel = viewModel;
      this.onDismiss = onDismiss;
      this.models = models;
      this.searchQuery = searchQuery;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      s.t_2 scope = (s.t_2) scopeArg;
      J.p_2 composer = (J.p_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      Intrinsics.checkNotNullParameter(scope, "$this$ModalBottomSheet");
      // Here the guard masks changed with 17 and compares the result with 16. When that holds and
      // composer.B() returns true, only composer.P() runs.
      if ((changed & 17) == 16 && composer.B()) {
         composer.P();
      } else {
         V.n_2 modifier = V.n_2.a;
         V.q_2 sheetModifier = androidx.compose.foundation.layout.c_2.c(modifier, 0.92F);
         WeakHashMap insetsHolders = s.j0_2.v;
         V.q_2 paddedModifier = s.l0_2.a(sheetModifier, s.b_2.e(composer).e);
         s.s_2 columnPolicy = s.r_2.a(s.j_2.c, V.b_2.p, composer, 0);
         int columnHash = composer.P;
         J.n0_2 columnLocals = composer.m();
         V.q_2 columnModifier = V.a_2.d(composer, paddedModifier);
         t0.l_2.c.getClass();
         t0.j_2 constructor = t0.k_2.b;
         // Each layout node follows the same order. First Y(), then l(constructor) when composer.O
         // is true or h0() otherwise. Next T with the measure policy and locals, then B.p_2.p only
         // when O is true or K() differs from the node's hash, and last T with the modifier. The
         // search box and the favorite row repeat this with their own policy, hash and modifier.
         composer.Y();
         if (composer.O) {
            composer.l(constructor);
         } else {
            composer.h0();
         }

         t0.i_2 setMeasurePolicy = t0.k_2.f;
         J.d_2.T(setMeasurePolicy, composer, columnPolicy);
         t0.i_2 setLocals = t0.k_2.e;
         J.d_2.T(setLocals, composer, columnLocals);
         t0.i_2 setCompositeKeyHash = t0.k_2.g;
         if (composer.O || !Intrinsics.areEqual(composer.K(), columnHash)) {
            B.p_2.p(columnHash, composer, columnHash, setCompositeKeyHash);
         }

         t0.i_2 setModifier = t0.k_2.d;
         J.d_2.T(setModifier, composer, columnModifier);
         J.W0_2 typographyLocal = P2.a;
         C0.I_2 titleStyle = ((O2) composer.k(typographyLocal)).g;
         long titleColor = AppTheme.currentColors(composer).textPrimary;
         // 24 and 8 are the title's a_2.g arguments. The hint reuses 24 with 4, the favorite row
         // passes 24 through a_2.h, and the search box uses 20 with 8.
         float horizontalPadding = 24;
         float verticalPadding = 8;
         I2.b("Choose a model", androidx.compose.foundation.layout.a_2.g(modifier, horizontalPadding, verticalPadding), titleColor, 0L, null, null, null, 0L,
               null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 54, 0, 65528);
         V.q_2 searchPadding = androidx.compose.foundation.layout.a_2.g(modifier, 20, verticalPadding);
         r0.G_2 boxPolicy = s.o_2.e(V.b_2.d, false);
         int boxHash = composer.P;
         J.n0_2 boxLocals = composer.m();
         V.q_2 boxModifier = V.a_2.d(composer, searchPadding);
         composer.Y();
         if (composer.O) {
            composer.l(constructor);
         } else {
            composer.h0();
         }

         J.d_2.T(setMeasurePolicy, composer, boxPolicy);
         J.d_2.T(setLocals, composer, boxLocals);
         if (composer.O || !Intrinsics.areEqual(composer.K(), boxHash)) {
            B.p_2.p(boxHash, composer, boxHash, setCompositeKeyHash);
         }

         J.d_2.T(setModifier, composer, boxModifier);
         J.c0_2 query = this.searchQuery;
         String queryValue = (String) query.getValue();
         composer.U(742236228);
         Object remembered = composer.K();
         J.W_2 empty = J.l_2.a;
         if (remembered == empty) {
            // The query updater uses code 4 and is made only when K returns J.l_2.a, with no check
            // on the state holder.
            remembered = new TextFieldUpdater(query, 4);
            composer.e0(remembered);
         }

         Function1 onQueryChange = (Function1) remembered;
         composer.p(false);
         i0.v_2.t(queryValue, onQueryChange, "Search models", null, true, 0, 0, 0, null, composer, 25008, 488);
         // This p(true) pairs with the box's Y(). Across the file each Y() has one p(true) and
         // each U(key) one p(false), and any added branch must keep that balance.
         composer.p(true);
         C0.I_2 hintStyle = ((O2) composer.k(typographyLocal)).n;
         long hintColor = AppTheme.currentColors(composer).textSecondary;
         I2.b("Star one model as your new-chat default. Existing chats keep their model.",
               androidx.compose.foundation.layout.a_2.g(modifier, horizontalPadding, 4), hintColor, 0L, null, null, null, 0L, null, null, 0L,
               0, false, 0, 0, null, hintStyle, composer, 54, 0, 65528);
         ChatViewModel viewModel = this.viewModel;
         // When favoriteError is null, the whole favorite row is left out, including its refresh
         // button.
         String favorite = (String) viewModel.favoriteError.getValue();
         composer.U(-1880539145);
         // The U call and the p(false) around this if run whether or not the row is drawn.
         if (favorite != null) {
            V.q_2 rowPadding = androidx.compose.foundation.layout.a_2.h(modifier, horizontalPadding, 0.0F, 2);
            V.h_2 centerVertically = V.b_2.n;
            s.b0_2 rowPolicy = s.a0_2.b(s.j_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            J.n0_2 rowLocals = composer.m();
            V.q_2 rowModifier = V.a_2.d(composer, rowPadding);
            composer.Y();
            if (composer.O) {
               composer.l(constructor);
            } else {
               composer.h0();
            }

            J.d_2.T(setMeasurePolicy, composer, rowPolicy);
            J.d_2.T(setLocals, composer, rowLocals);
            if (composer.O || !Intrinsics.areEqual(composer.K(), rowHash)) {
               B.p_2.p(rowHash, composer, rowHash, setCompositeKeyHash);
            }

            J.d_2.T(setModifier, composer, rowModifier);
            long favoriteColor = AppTheme.currentColors(composer).accent;
            C0.I_2 favoriteStyle = ((O2) composer.k(typographyLocal)).o;
            I2.b(favorite, s.c0_2.a(), favoriteColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, favoriteStyle, composer, 0,
                  0, 65528);
            composer.U(1442849352);
            boolean viewModelChanged = composer.h(viewModel);
            Object refresh = composer.K();
            if (viewModelChanged || refresh == empty) {
               // The refresh action names refreshFavorite on viewModel and is rebuilt when
               // composer.h(viewModel) is true. It is cast to FunctionReferenceImpl and then to
               // Function0, so DispatchAction must be both.
               refresh = new app.ui.actions.DispatchAction(0, viewModel, ChatViewModel.class, "refreshFavorite", "refreshFavorite()V", 0, 14);
               composer.e0(refresh);
            }

            FunctionReferenceImpl refreshReference = (FunctionReferenceImpl) refresh;
            composer.p(false);
            G.E0_2.f((Function0) refreshReference, null, false, null, null, null, null, null, null, IconComposables.IconSlot9, composer, 805306368, 510);
            composer.p(true);
         }

         composer.p(false);
         // Filtering starts from viewModel.getModels(), not from the models field.
         Iterable allModels = viewModel.getModels();
         ArrayList textModels = new ArrayList<>();
         for (Object item : allModels) {
            ModelInfo info = (ModelInfo) item;
            // Kinds are compared exactly, so image and video are dropped but a kind such as Image
            // stays.
            if (!info.kind.equals("image") && !info.kind.equals("video")) {
               textModels.add(item);
            }
         }

         // A model is kept when StringsKt.isBlank is true for the query, or when StringsKt.contains matches it
         // against name, id, provider, family or kind. A null family is skipped, and the checks
         // stop at the first hit.
         ArrayList matches = new ArrayList<>();
         for (Object item : textModels) {
            ModelInfo info = (ModelInfo) item;
            // Every contains call passes ignoreCase true, so the query ab matches the name
            // ALPHABET. The query is read from the state again for each check.
            if (!StringsKt.isBlank((String) query.getValue()) && !StringsKt.contains(info.name, (String) query.getValue(), true)) {
               if (!StringsKt.contains(info.id, (String) query.getValue(), true)) {
                  if (!StringsKt.contains(info.provider, (String) query.getValue(), true)) {
                     String family = info.family;
                     if (family == null || !StringsKt.contains(family, (String) query.getValue(), true)) {
                        if (!StringsKt.contains(info.kind, (String) query.getValue(), true)) {
                           continue;
                        }
                     }
                  }
               }
            }

            matches.add(item);
         }

         V.q_2 listModifier = s.t_2.b(modifier);
         composer.U(-1880516395);
         // The | operators call composer.h or composer.f on all four inputs in each pass, and
         // matches is a new list every time.
         boolean inputsChanged = composer.h(matches) | composer.h(viewModel);
         Function0 onDismiss = this.onDismiss;
         inputsChanged = inputsChanged | composer.f(onDismiss);
         List models = this.models;
         inputsChanged = inputsChanged | composer.h(models);
         Object listContent = composer.K();
         if (inputsChanged || listContent == empty) {
            listContent = new ModelListBuilder(matches, viewModel, onDismiss, models, 0);
            composer.e0(listContent);
         }

         Function1 content = (Function1) listContent;
         composer.p(false);
         // The list builder receives both the filtered matches and this sheet's models list.
         i0.v_2.i(listModifier, null, null, false, null, null, null, false, content, composer, 0, 254);
         composer.p(true);
      }

      return Unit.INSTANCE;
   }
}
