/*
 * Runs the screen with the runtime's REPL flag set, as in the companion, and calls the screen's
 * Kawa procedures directly through apply1 to apply4. Each such call goes through ModuleMethod,
 * which has the module's matchN check the arguments before its applyN runs them. Wrong counts and
 * types therefore surface as exceptions.
 */
package com.evbetor.Dent_Beating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import com.google.youngandroid.runtime;
import gnu.lists.LList;
import gnu.mapping.WrongType;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The companion (REPL) mode, the screen's procedures and symbolAppend. */
@RunWith(RobolectricTestRunner.class)
public class ReplAndProceduresTest {
  @Test
  public void inTheCompanionTheScreenIsBuiltAtOnceAndItsHandlersRun() throws Exception {
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    // The flag is static, so the finally puts it back for the tests that follow.
    try {
      HomeScreen screen = Launcher.launch();
      // Components are made at once rather than queued, so the lists of deferred components,
      // events and after-creation work stay empty.
      assertSame(LList.Empty, screen.form$Mndo$Mnafter$Mncreation);
      assertSame(LList.Empty, screen.events$Mnto$Mnregister);
      assertSame(LList.Empty, screen.components$Mnto$Mncreate);
      assertEquals("HomeScreen", screen.getTitle());
      assertSame(screen.Web_Viewer1, screen.lookupInFormEnvironment(HomeScreen.WEB_VIEWER1));
      assertSame(screen.AdMob_Interstitial1, screen.lookupInFormEnvironment(HomeScreen.ADMOB_INTERSTITIAL1));
      // Properties, Initialize and handlers still ran: the layout is set, the home page is loaded
      // and the banner is shown by AdLoaded.
      assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, screen.Web_Viewer1.view.getLayoutParams().width);
      assertEquals("http://blog.example/", screen.Web_Viewer1.view.getUrl());
      assertEquals(View.VISIBLE, screen.AdMob_Banner1.view.getVisibility());
      screen.onBackPressed();
      // One interstitial request comes from Initialize and one from the Back press.
      assertEquals(2, ShadowLog.getLogsForTag("ThunkableAdMobInterstitial").size());
      assertFalse(screen.isFinishing());
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
  }

  @Test
  public void proceduresRunTheirMethods() throws Throwable {
    HomeScreen screen = Launcher.launch();
    assertSame(screen.Web_Viewer1, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(HomeScreen.WEB_VIEWER1));
    // With a second argument, an unbound name gives that default instead of failing.
    assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(misc.string$To$Symbol("Missing"), "none"));
    assertSame(screen.AdMob_Banner1$AdLoaded, screen.lookup$Mnhandler.apply2("AdMob_Banner1", "AdLoaded"));
    screen.AdMob_Banner1.Visible(false);
    assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen.AdMob_Banner1, "AdMob_Banner1", "AdLoaded", new Object[0]));
    assertEquals(View.VISIBLE, screen.AdMob_Banner1.view.getVisibility());
    screen.process$Mnexception.apply1(new IllegalStateException("boom"));
    assertEquals("boom", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  @Test
  public void proceduresRefuseAWrongCountOrType() throws Exception {
    HomeScreen screen = Launcher.launch();
    // ModuleMethod.call has no three-argument case and throws IllegalArgumentException for it.
    assertThrows(IllegalArgumentException.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply3(HomeScreen.WEB_VIEWER1, 1, 2));
    // Passing the name as a String rather than a Symbol makes the check report argument 1, which
    // ModuleMethod throws as WrongType.
    WrongType wrong = assertThrows(WrongType.class, () -> screen.add$Mnto$Mnform$Mnenvironment.apply2("Web_Viewer1", null));
    assertEquals("argument 1 (Web_Viewer1) to add-to-form-environment has the wrong type", wrong.getMessage());
  }

  @Test
  public void symbolAppendGivesTheInternedSymbolOfTheJoinedNames() throws Throwable {
    // Joining a and bc gives abc, and assertSame shows the result is the interned symbol.
    assertSame(misc.string$To$Symbol("abc"), HomeScreen.symbolAppend(new Object[] {misc.string$To$Symbol("a"), misc.string$To$Symbol("bc")}));
    assertThrows(WrongType.class, () -> HomeScreen.symbolAppend(new Object[] {"a"}));
  }
}
