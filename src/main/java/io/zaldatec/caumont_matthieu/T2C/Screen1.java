/*
 * Sets up an App Inventor screen that shows a web viewer on a fixed site, adds a floating refresh
 * button, and routes component events to handlers that are bound by name. The constructor builds
 * the ModuleMethod handles. $define then calls run(CallContext), which either acts at once when
 * the runtime reports it is the REPL, or queues globals, property thunks, components and events on
 * lists held in fields. $define drains those lists in a fixed order: register events, create
 * components, evaluate globals, force after-creation promises, apply each component's properties,
 * then call Initialize on each component. After that, dispatchEvent and dispatchGenericEvent find
 * handlers in the form environment by symbol and report failures through processException.
 */
package io.zaldatec.caumont_matthieu.T2C;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.MakeroidFab;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The source for the module <Screen1>.
 */
public class Screen1 extends Form implements Runnable
{
  /**
   * The variable capturing the Screen1 instance.
   */
  public static Screen1 Screen1;
  /**
   * Static handles to thunks and procedures. The constructor assigns them, so they stay null until
   * a Screen1 has been built.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod floatingActionButtonReplPropertiesThunk = null;
  static ModuleMethod floatingActionButtonPropertiesThunk = null;
  static ModuleMethod isPictureReplProcedure = null;
  static ModuleMethod isPictureThunk = null;
  static ModuleMethod isPictureProcedure = null;
  static ModuleMethod screenPropertiesThunk = null;
  static ModuleMethod webViewerReplPropertiesThunk = null;
  static ModuleMethod webViewerPropertiesThunk = null;
  static ModuleMethod isSiteUrlThunk = null;
  static ModuleMethod isSiteUrlWithSlashThunk = null;
  /**
   * Literals built once in the static block below. Their roles are noted where each is created.
   */
  static final SimpleSymbol Lit96;
  static final SimpleSymbol Lit95;
  static final SimpleSymbol Lit94;
  static final SimpleSymbol Lit93;
  static final SimpleSymbol Lit92;
  static final SimpleSymbol Lit91;
  static final SimpleSymbol Lit90;
  static final SimpleSymbol Lit89;
  static final SimpleSymbol Lit88;
  static final SimpleSymbol Lit87;
  static final SimpleSymbol Lit86;
  static final SimpleSymbol Lit85;
  static final SimpleSymbol Lit84;
  static final SimpleSymbol Lit83;
  static final SimpleSymbol Lit82;
  static final SimpleSymbol Lit81;
  static final SimpleSymbol Lit80;
  static final SimpleSymbol Lit79;
  static final SimpleSymbol Lit78;
  static final FString Lit77;
  static final IntNum Lit76;
  static final SimpleSymbol Lit75;
  static final IntNum Lit74;
  static final SimpleSymbol Lit73;
  static final SimpleSymbol Lit72;
  static final IntNum Lit71;
  static final SimpleSymbol Lit70;
  static final SimpleSymbol Lit69;
  static final FString Lit68;
  static final SimpleSymbol Lit67;
  static final SimpleSymbol Lit66;
  static final PairWithPosition Lit65;
  static final PairWithPosition Lit64;
  static final PairWithPosition Lit63;
  static final SimpleSymbol Lit62;
  static final FString Lit61;
  static final SimpleSymbol Lit60;
  static final SimpleSymbol Lit59;
  static final IntNum Lit58;
  static final SimpleSymbol Lit57;
  static final SimpleSymbol Lit56;
  static final FString Lit55;
  static final SimpleSymbol Lit54;
  static final SimpleSymbol Lit53;
  static final SimpleSymbol Lit52;
  static final PairWithPosition Lit51;
  static final SimpleSymbol Lit50;
  static final SimpleSymbol Lit49;
  static final SimpleSymbol Lit48;
  static final SimpleSymbol Lit47;
  static final SimpleSymbol Lit46;
  static final SimpleSymbol Lit45;
  static final SimpleSymbol Lit44;
  static final IntNum Lit43;
  static final SimpleSymbol Lit42;
  static final SimpleSymbol Lit41;
  static final SimpleSymbol Lit40;
  static final SimpleSymbol Lit39;
  static final SimpleSymbol Lit38;
  static final IntNum Lit37;
  static final SimpleSymbol Lit36;
  static final IntNum Lit35;
  static final SimpleSymbol Lit34;
  static final SimpleSymbol Lit33;
  static final SimpleSymbol Lit32;
  static final IntNum Lit31;
  static final SimpleSymbol Lit30;
  static final SimpleSymbol Lit29;
  static final SimpleSymbol Lit28;
  static final SimpleSymbol Lit27;
  static final SimpleSymbol Lit26;
  static final SimpleSymbol Lit25;
  static final IntNum Lit24;
  static final SimpleSymbol Lit23;
  static final SimpleSymbol Lit22;
  static final SimpleSymbol Lit21;
  static final IntNum Lit20;
  static final SimpleSymbol Lit19;
  static final SimpleSymbol Lit18;
  static final SimpleSymbol Lit17;
  static final PairWithPosition Lit16;
  static final PairWithPosition Lit15;
  static final PairWithPosition Lit14;
  static final PairWithPosition Lit13;
  static final PairWithPosition Lit12;
  static final PairWithPosition Lit11;
  static final PairWithPosition Lit10;
  static final PairWithPosition Lit9;
  static final IntNum Lit8;
  static final PairWithPosition Lit7;
  static final IntNum Lit6;
  static final PairWithPosition Lit5;
  static final SimpleSymbol Lit4;
  static final SimpleSymbol Lit3;
  static final SimpleSymbol Lit2;
  static final SimpleSymbol Lit1;
  static final SimpleSymbol Lit0;
  /**
   * Debug flag for the form; run(CallContext) sets it to false.
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Component fields are null until $define creates each component and stores it here by field
   * name.
   */
  public MakeroidFab Floating_Action_Button1;
  public WebViewer Web_Viewer_1;
  /**
   * Queues that run(CallContext) fills and $define drains. Each is reset to empty at the start of
   * run, so running it again does not duplicate entries.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * The form environment maps names to components, to the form itself and to event handlers;
   * global variables live in the separate environment.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Procedure handles for the form's helper methods, all built in the constructor.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  /**
   * Handles for the event handlers. run(CallContext) binds them in the form environment under
   * Component$Event symbols.
   */
  public final ModuleMethod Screen1$Initialize;
  public final ModuleMethod Screen1$BackPressed;
  public final ModuleMethod Web_Viewer_1$PageLoaded;
  public final ModuleMethod Floating_Action_Button1$Click;

  /**
   * Lit18, Lit21 and Lit39 are the type tags text, number and boolean passed to
   * setAndCoerceProperty$Ex. Each PairWithPosition list is the argument-type list that
   * callYailPrimitive receives, one entry per argument, with a source position attached. A failure
   * here is rethrown unchanged, so the static initializer does not complete.
   */
  static
  {
    try {
      Lit96 = (SimpleSymbol) new SimpleSymbol("list").readResolve();
      Lit95 = (SimpleSymbol) new SimpleSymbol("any").readResolve();
      Lit94 = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      Lit93 = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      Lit92 = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      Lit91 = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      Lit90 = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      Lit89 = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      Lit88 = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      Lit87 = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      Lit86 = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      Lit85 = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      Lit84 = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      Lit83 = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      Lit82 = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      Lit81 = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      Lit80 = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      Lit79 = (SimpleSymbol) new SimpleSymbol("Floating_Action_Button1$Click").readResolve();
      Lit78 = (SimpleSymbol) new SimpleSymbol("Reload").readResolve();
      Lit77 = new FString("com.google.appinventor.components.runtime.MakeroidFab");
      Lit76 = IntNum.make(2);
      Lit75 = (SimpleSymbol) new SimpleSymbol("Size").readResolve();
      Lit74 = IntNum.make(1000);
      Lit73 = (SimpleSymbol) new SimpleSymbol("RotationDuration").readResolve();
      Lit72 = (SimpleSymbol) new SimpleSymbol("MarginRight").readResolve();
      Lit71 = IntNum.make(5);
      Lit70 = (SimpleSymbol) new SimpleSymbol("MarginBottom").readResolve();
      Lit69 = (SimpleSymbol) new SimpleSymbol("Floating_Action_Button1").readResolve();
      Lit68 = new FString("com.google.appinventor.components.runtime.MakeroidFab");
      Lit67 = (SimpleSymbol) new SimpleSymbol("PageLoaded").readResolve();
      Lit66 = (SimpleSymbol) new SimpleSymbol("Web_Viewer_1$PageLoaded").readResolve();
      // Lit65, Lit64 and Lit63 are two-entry (any any) type lists for the equality tests in
      // PageLoaded, isSiteUrlWithSlash and isSiteUrl.
      Lit65 = PairWithPosition.make(Lit95,
          PairWithPosition.make(Lit95, LList.Empty,
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          213573),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          213568);
      Lit64 = PairWithPosition.make(Lit95,
          PairWithPosition.make(Lit95, LList.Empty,
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          213355),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          213350);
      Lit63 = PairWithPosition.make(Lit95,
          PairWithPosition.make(Lit95, LList.Empty,
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          213209),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          213204);
      Lit62 = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
      Lit61 = new FString("com.google.appinventor.components.runtime.WebViewer");
      Lit60 = (SimpleSymbol) new SimpleSymbol("ZoomDisplay").readResolve();
      Lit59 = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      Lit58 = IntNum.make(-2);
      Lit57 = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      Lit56 = (SimpleSymbol) new SimpleSymbol("DesktopMode").readResolve();
      Lit55 = new FString("com.google.appinventor.components.runtime.WebViewer");
      Lit54 = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      Lit53 = (SimpleSymbol) new SimpleSymbol("Screen1$BackPressed").readResolve();
      Lit52 = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
      // Lit51 is the (any any) type list for the URL comparison in BackPressed.
      Lit51 = PairWithPosition.make(Lit95,
          PairWithPosition.make(Lit95, LList.Empty,
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          143508),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          143503);
      Lit50 = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      Lit49 = (SimpleSymbol) new SimpleSymbol("CurrentUrl").readResolve();
      Lit48 = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      Lit47 = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
      Lit46 = (SimpleSymbol) new SimpleSymbol("GoHome").readResolve();
      Lit45 = (SimpleSymbol) new SimpleSymbol("Web_Viewer_1").readResolve();
      Lit44 = (SimpleSymbol) new SimpleSymbol("VersionName").readResolve();
      Lit43 = IntNum.make(15);
      Lit42 = (SimpleSymbol) new SimpleSymbol("VersionCode").readResolve();
      Lit41 = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      Lit40 = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      Lit39 = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      Lit38 = (SimpleSymbol) new SimpleSymbol("SplashEnabled").readResolve();
      // Colors are stored as unsigned ARGB values (two 32-bit words).
      Lit37 = IntNum.make(new int[] { -16711073, 0 });
      Lit36 = (SimpleSymbol) new SimpleSymbol("PrimaryColorDark").readResolve();
      Lit35 = IntNum.make(new int[] { -16711073, 0 });
      Lit34 = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
      Lit33 = (SimpleSymbol) new SimpleSymbol("PackageName").readResolve();
      Lit32 = (SimpleSymbol) new SimpleSymbol("OpenScreenAnimation").readResolve();
      Lit31 = IntNum.make(new int[] { -16711073, 0 });
      Lit30 = (SimpleSymbol) new SimpleSymbol("NavigationBarColor").readResolve();
      Lit29 = (SimpleSymbol) new SimpleSymbol("Icon").readResolve();
      Lit28 = (SimpleSymbol) new SimpleSymbol("CloseScreenAnimation").readResolve();
      Lit27 = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      Lit26 = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
      Lit25 = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
      Lit24 = IntNum.make(new int[] { -14575886, 0 });
      Lit23 = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
      Lit22 = (SimpleSymbol) new SimpleSymbol("AboutScreenTitle").readResolve();
      Lit21 = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      Lit20 = IntNum.make(new int[] { -16711073, 0 });
      Lit19 = (SimpleSymbol) new SimpleSymbol("AboutScreenBackgroundColor").readResolve();
      Lit18 = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      Lit17 = (SimpleSymbol) new SimpleSymbol("AboutScreen").readResolve();
      // Lit16 and Lit11 describe the arguments of is in list?: an item of any type and the list it
      // is searched in.
      Lit16 = PairWithPosition.make(Lit95,
          PairWithPosition.make(Lit96, LList.Empty,
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33280),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33275);
      // Lit15 has six any entries, one for each extension passed to make a list in isPicture;
      // Lit10 plays the same part in isPictureRepl.
      Lit15 = PairWithPosition.make(Lit95,
          PairWithPosition.make(Lit95,
          PairWithPosition.make(Lit95,
          PairWithPosition.make(Lit95,
          PairWithPosition.make(Lit95,
          PairWithPosition.make(Lit95, LList.Empty,
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33252),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33248),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33244),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33240),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33236),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33231);
      // Lit14 and Lit9 (text number number) describe the string, start and length given to
      // segment. Lit13 and Lit7 describe the subtraction, and Lit12 and Lit5 the length call.
      Lit14 = PairWithPosition.make(Lit18,
          PairWithPosition.make(Lit21,
          PairWithPosition.make(Lit21, LList.Empty,
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33111),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33104),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33098);
      Lit13 = PairWithPosition.make(Lit21,
          PairWithPosition.make(Lit21, LList.Empty,
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33081),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33073);
      Lit12 = PairWithPosition.make(Lit18, LList.Empty,
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33052);
      Lit11 = PairWithPosition.make(Lit95,
          PairWithPosition.make(Lit96, LList.Empty,
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33280),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33275);
      Lit10 = PairWithPosition.make(Lit95,
          PairWithPosition.make(Lit95,
          PairWithPosition.make(Lit95,
          PairWithPosition.make(Lit95,
          PairWithPosition.make(Lit95,
          PairWithPosition.make(Lit95, LList.Empty,
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33252),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33248),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33244),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33240),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33236),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33231);
      Lit9 = PairWithPosition.make(Lit18,
          PairWithPosition.make(Lit21,
          PairWithPosition.make(Lit21, LList.Empty,
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33111),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33104),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33098);
      // Lit8 is the four-character length of the extension window, and Lit6 is subtracted from the
      // url length to find where that window starts.
      Lit8 = IntNum.make(4);
      Lit7 = PairWithPosition.make(Lit21,
          PairWithPosition.make(Lit21, LList.Empty,
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33081),
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33073);
      Lit6 = IntNum.make(3);
      Lit5 = PairWithPosition.make(Lit18, LList.Empty,
          "/tmp/1596977968121_0.9455551067293181-0/youngandroidproject/../src/io/zaldatec/example_user/T2C/Screen1.yail",
          33052);
      // Lit4 is the parameter name shown in the Unbound Variable message. Lit3 is the global name
      // under which the picture check is registered.
      Lit4 = (SimpleSymbol) new SimpleSymbol("$url").readResolve();
      Lit3 = (SimpleSymbol) new SimpleSymbol("p$isPicture").readResolve();
      // Lit2 names the null-value global that $define adds. Lit1 is the method name that
      // processException calls on an exception. Lit0 is the form's own name.
      Lit2 = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      Lit1 = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      Lit0 = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * For each global, property set, handler and component, this takes one of two paths, chosen by
   * runtime.$Stthis$Mnis$Mnthe$Mnrepl$St. In the REPL it acts on the runtime at once and writes
   * returned values to the context's consumer. Otherwise it only records the work on the field
   * lists, which $define drains afterwards.
   */
  public final void run(CallContext context)
  {
    // When this is entered through run(), the consumer is VoidConsumer, so the values written to
    // result are discarded.
    Consumer result = context.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment is named after Lit0, and the global environment gets that name plus
    // -global-vars, so each screen has its own pair.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(Lit0));
    this.global$Mnvar$Mnenvironment = Environment.make(
        strings.stringAppend(new Object[] { misc.symbol$To$String(Lit0), "-global-vars" }).toString());
    // The static instance is cleared here; $define sets it to this only after run returns.
    Screen1 = null;
    this.form$Mnname$Mnsymbol = Lit0;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // Registers the picture check as global Lit3. In the REPL the procedure is bound directly.
    // Otherwise a (name, thunk) pair is queued, and $define applies the thunk to get the value.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(Lit3, isPictureReplProcedure), result);
    } else {
      addToGlobalVars(Lit3, isPictureThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // This sequence is kept identical to the one in screenProperties; a change made in only one
      // place makes the two paths configure the screen differently.
      runtime.setAndCoerceProperty$Ex(Lit0, Lit17,
          "Application T2C\n https://t2c.example\n\u00a9 Example Author 2020", Lit18);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit19, Lit20, Lit21);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit22, "\u00c0 propos", Lit18);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit23, Lit24, Lit21);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit25, Lit6, Lit21);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit26, "YOUR_APP_ID", Lit18);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit27, "T2C", Lit18);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit28, "zoom", Lit18);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit29, "t2c.png", Lit18);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit30, Lit31, Lit21);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit32, "zoom", Lit18);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit33, "example.t2c", Lit18);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit34, Lit35, Lit21);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit36, Lit37, Lit21);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit38, Boolean.FALSE, Lit39);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit40, "T2C", Lit18);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit41, Boolean.FALSE, Lit39);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit42, Lit43, Lit21);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(Lit0, Lit44, "2.1.5", Lit18), result);
    } else {
      // Outside the REPL the screen properties are wrapped in a Promise. $define forces it after
      // the components exist and the globals are set, but before any component's own properties
      // are applied.
      addToFormDoAfterCreation(new Promise(screenPropertiesThunk));
    }
    // Each handler is bound under a Component$Event symbol such as Lit47. lookupHandler later
    // rebuilds that name from the strings the dispatcher passes.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit47, this.Screen1$Initialize);
    } else {
      addToFormEnvironment(Lit47, this.Screen1$Initialize);
    }
    // In the REPL the event is registered for delegation at once. Otherwise a (component . event)
    // pair is queued, and $define registers it once the form is bound.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1",
          "Initialize");
    } else {
      addToEvents(Lit0, Lit48);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit53, this.Screen1$BackPressed);
    } else {
      addToFormEnvironment(Lit53, this.Screen1$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1",
          "BackPressed");
    } else {
      addToEvents(Lit0, Lit54);
    }
    // $define fills this field through a reflective set that uses the name in Lit45, so the field
    // name and that symbol must stay equal.
    this.Web_Viewer_1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit55, Lit45,
          webViewerReplPropertiesThunk), result);
    } else {
      // The queued entry is (container, class name, component name, property thunk). $define reads
      // these positions back with car, cadr, caddr and cadddr.
      addToComponents(Lit0, Lit61, Lit45, webViewerPropertiesThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit66, this.Web_Viewer_1$PageLoaded);
    } else {
      addToFormEnvironment(Lit66, this.Web_Viewer_1$PageLoaded);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "Web_Viewer_1", "PageLoaded");
    } else {
      addToEvents(Lit45, Lit67);
    }
    // The button is queued after the viewer. Once $define reverses the list, the button is
    // created, configured and initialized after the viewer.
    this.Floating_Action_Button1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, Lit68, Lit69,
          floatingActionButtonReplPropertiesThunk), result);
    } else {
      addToComponents(Lit0, Lit77, Lit69, floatingActionButtonPropertiesThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit79, this.Floating_Action_Button1$Click);
    } else {
      addToFormEnvironment(Lit79, this.Floating_Action_Button1$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "Floating_Action_Button1", "Click");
    } else {
      addToEvents(Lit69, Lit80);
    }
    runtime.initRuntime();
  }

  /**
   * Tells whether the last four characters of the url are a known picture extension.
   */
  static Object isPictureRepl(Object url) throws Throwable
  {
    Object text;
    // A Package value is taken as the marker of an unbound parameter. The check then raises an
    // Unbound Variable runtime error that names $url, instead of using the value.
    if (url instanceof Package) {
      text = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ",
          runtime.getDisplayRepresentation(Lit4), " is not bound in the current context" }), "Unbound Variable");
    } else {
      text = url;
    }
    // The same check is repeated for url, because url feeds the length call while text feeds the
    // segment call.
    if (url instanceof Package) {
      url = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ",
          runtime.getDisplayRepresentation(Lit4), " is not bound in the current context" }), "Unbound Variable");
    }
    // Takes the last four characters: segment starts at length minus 3, counting from 1, and takes
    // 4 characters. For "a/b.png" (length 7) the start is 4 and the result is ".png". A url
    // shorter than four characters gives a start below 1.
    Object extension = runtime.callYailPrimitive(runtime.string$Mnsubstring,
        LList.list3(text,
        runtime.callYailPrimitive(AddOp.$Mn,
        LList.list2(runtime.callYailPrimitive(strings.string$Mnlength, LList.list1(url), Lit5, "length"), Lit6),
        Lit7, "-"),
        Lit8), Lit9, "segment");
    // Builds the list by appending in place after its first pair, so extensions ends up heading
    // all six entries. Every entry is four characters long, matching the window above.
    Pair extensions = LList.list1(".jpg");
    LList.chain1(LList.chain4(extensions, ".png", ".gif", ".svg", ".bmp"), ".ico");
    // The result is the runtime's is in list? value: true when the extracted extension equals one
    // of the six entries.
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnmember$Qu,
        LList.list2(extension,
        runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, extensions, Lit10, "make a list")), Lit11,
        "is in list?");
  }

  /**
   * Returns the shared static handle set in the constructor; it is null before any Screen1 exists.
   */
  static Procedure isPictureValue()
  {
    return isPictureProcedure;
  }

  /**
   * Same check as {@link #isPictureRepl(Object)}, used outside the REPL.
   */
  static Object isPicture(Object url) throws Throwable
  {
    Object text;
    if (url instanceof Package) {
      text = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ",
          runtime.getDisplayRepresentation(Lit4), " is not bound in the current context" }), "Unbound Variable");
    } else {
      text = url;
    }
    if (url instanceof Package) {
      url = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ",
          runtime.getDisplayRepresentation(Lit4), " is not bound in the current context" }), "Unbound Variable");
    }
    // Uses the same four-character window. For "photo.gif" (length 9) segment starts at 6 and
    // yields ".gif".
    Object extension = runtime.callYailPrimitive(runtime.string$Mnsubstring,
        LList.list3(text,
        runtime.callYailPrimitive(AddOp.$Mn,
        LList.list2(runtime.callYailPrimitive(strings.string$Mnlength, LList.list1(url), Lit12, "length"), Lit6),
        Lit13, "-"),
        Lit8), Lit14, "segment");
    // This must list the same extensions as isPictureRepl, with Lit15 sized to match.
    Pair extensions = LList.list1(".jpg");
    // The values returned by the chain calls are not needed, because extensions still refers to
    // the head of the extended list.
    LList.chain1(LList.chain4(extensions, ".png", ".gif", ".svg", ".bmp"), ".ico");
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnmember$Qu,
        LList.list2(extension,
        runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, extensions, Lit15, "make a list")), Lit16,
        "is in list?");
  }

  /**
   * Designer properties of the screen.
   */
  static Object screenProperties()
  {
    // Sets the screen's designer properties in a fixed order, each coerced to the tag given last.
    // The result of the final VersionName set becomes the result of forcing the Promise.
    runtime.setAndCoerceProperty$Ex(Lit0, Lit17,
        "Application T2C\n https://t2c.example\n\u00a9 Example Author 2020", Lit18);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit19, Lit20, Lit21);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit22, "\u00c0 propos", Lit18);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit23, Lit24, Lit21);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit25, Lit6, Lit21);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit26, "YOUR_APP_ID", Lit18);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit27, "T2C", Lit18);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit28, "zoom", Lit18);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit29, "t2c.png", Lit18);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit30, Lit31, Lit21);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit32, "zoom", Lit18);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit33, "example.t2c", Lit18);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit34, Lit35, Lit21);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit36, Lit37, Lit21);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit38, Boolean.FALSE, Lit39);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit40, "T2C", Lit18);
    runtime.setAndCoerceProperty$Ex(Lit0, Lit41, Boolean.FALSE, Lit39);
    // VersionCode and VersionName are set last, with VersionCode given as the number 15.
    runtime.setAndCoerceProperty$Ex(Lit0, Lit42, Lit43, Lit21);
    return runtime.setAndCoerceProperty$Ex(Lit0, Lit44, "2.1.5", Lit18);
  }

  /**
   * Handler for the screen's Initialize event. After setThisForm selects this form in the runtime,
   * it sends the viewer to its home page with GoHome.
   */
  public Object Screen1$Initialize()
  {
    runtime.setThisForm();
    return runtime.callComponentMethod(Lit45, Lit46, LList.Empty, LList.Empty);
  }

  /**
   * Closes the app when the viewer is on its home page, otherwise goes back one page.
   */
  public Object Screen1$BackPressed() throws Throwable
  {
    // Each handler first selects this form in the runtime, so the component lookups by symbol that
    // follow refer to this screen.
    runtime.setThisForm();
    // Compares CurrentUrl with HomeUrl using the runtime's = primitive. If they are equal, the
    // viewer is on the home page set in the property thunks and the application closes. Any other
    // page, even one that differs only in its query part, calls GoBack.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.getProperty$1(Lit45, Lit49), runtime.getProperty$1(Lit45, Lit50)), Lit51, "=")
        != Boolean.FALSE
        ? runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application")
        : runtime.callComponentMethod(Lit45, Lit52, LList.Empty, LList.Empty);
  }

  /**
   * Designer properties of the web viewer.
   */
  static Object webViewerReplProperties()
  {
    // This is identical to webViewerProperties, and the two must stay in step. BackPressed and
    // PageLoaded both depend on the HomeUrl set here.
    runtime.setAndCoerceProperty$Ex(Lit45, Lit56, Boolean.FALSE, Lit39);
    // Height and Width both receive the same number, Lit58.
    runtime.setAndCoerceProperty$Ex(Lit45, Lit57, Lit58, Lit21);
    runtime.setAndCoerceProperty$Ex(Lit45, Lit59, Lit58, Lit21);
    // HomeUrl is the page that GoHome loads. Its query part makes it differ from both strings
    // tested in isSiteUrl and isSiteUrlWithSlash, so the GoHome issued from PageLoaded does not
    // match those tests again on the next load.
    runtime.setAndCoerceProperty$Ex(Lit45, Lit50, "https://t2c.example?source=app", Lit18);
    return runtime.setAndCoerceProperty$Ex(Lit45, Lit60, Boolean.FALSE, Lit39);
  }

  /**
   * The thunk queued through addToComponents outside the REPL runs this. $define calls it after
   * every component exists and before Initialize.
   */
  static Object webViewerProperties()
  {
    runtime.setAndCoerceProperty$Ex(Lit45, Lit56, Boolean.FALSE, Lit39);
    runtime.setAndCoerceProperty$Ex(Lit45, Lit57, Lit58, Lit21);
    runtime.setAndCoerceProperty$Ex(Lit45, Lit59, Lit58, Lit21);
    runtime.setAndCoerceProperty$Ex(Lit45, Lit50, "https://t2c.example?source=app", Lit18);
    return runtime.setAndCoerceProperty$Ex(Lit45, Lit60, Boolean.FALSE, Lit39);
  }

  /**
   * Shows the viewer; goes home when the bare site was loaded and closes the app on a blank page.
   */
  public Object Web_Viewer_1$PageLoaded() throws Throwable
  {
    runtime.setThisForm();
    // The viewer is made visible on every page load, before any branch is taken.
    runtime.setAndCoerceProperty$Ex(Lit45, Lit62, Boolean.TRUE, Lit39);
    // processOrDelayed$V runs the two thunks in order and is true once either URL test is true. A
    // load of the bare site, with or without a trailing slash, is then redirected with GoHome.
    // Otherwise a load of about:blank closes the application, and any other page yields
    // Values.empty.
    return runtime.processOrDelayed$V(new Object[] { isSiteUrlThunk, isSiteUrlWithSlashThunk }) != Boolean.FALSE
        ? runtime.callComponentMethod(Lit45, Lit46, LList.Empty, LList.Empty)
        : runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.getProperty$1(Lit45, Lit49), "about:blank"), Lit65, "=") != Boolean.FALSE
        ? runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application")
        : Values.empty;
  }

  /**
   * Second test for PageLoaded: true when CurrentUrl equals the bare site address with a trailing
   * slash.
   */
  static Object isSiteUrlWithSlash() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.getProperty$1(Lit45, Lit49), "https://t2c.example/"), Lit64, "=");
  }

  /**
   * First test for PageLoaded: true when CurrentUrl equals the bare site address with no trailing
   * slash.
   */
  static Object isSiteUrl() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.getProperty$1(Lit45, Lit49), "https://t2c.example"), Lit63, "=");
  }

  /**
   * Designer properties of the floating action button.
   */
  static Object floatingActionButtonReplProperties()
  {
    // This is identical to floatingActionButtonProperties. Lit29 is the same Icon symbol used for
    // the screen's icon.
    runtime.setAndCoerceProperty$Ex(Lit69, Lit29, "refresh.png", Lit18);
    // Both margins get Lit71 (5), RotationDuration gets 1000 and Size gets Lit76.
    runtime.setAndCoerceProperty$Ex(Lit69, Lit70, Lit71, Lit21);
    runtime.setAndCoerceProperty$Ex(Lit69, Lit72, Lit71, Lit21);
    runtime.setAndCoerceProperty$Ex(Lit69, Lit73, Lit74, Lit21);
    return runtime.setAndCoerceProperty$Ex(Lit69, Lit75, Lit76, Lit21);
  }

  /**
   * The non-REPL thunk queued in run(CallContext) runs this; $define applies it after the button
   * has been created.
   */
  static Object floatingActionButtonProperties()
  {
    runtime.setAndCoerceProperty$Ex(Lit69, Lit29, "refresh.png", Lit18);
    runtime.setAndCoerceProperty$Ex(Lit69, Lit70, Lit71, Lit21);
    runtime.setAndCoerceProperty$Ex(Lit69, Lit72, Lit71, Lit21);
    runtime.setAndCoerceProperty$Ex(Lit69, Lit73, Lit74, Lit21);
    return runtime.setAndCoerceProperty$Ex(Lit69, Lit75, Lit76, Lit21);
  }

  /**
   * Handler for the button's Click event: reloads whatever page the viewer is currently showing.
   */
  public Object Floating_Action_Button1$Click()
  {
    runtime.setThisForm();
    return runtime.callComponentMethod(Lit45, Lit78, LList.Empty, LList.Empty);
  }

  /**
   * dispatchGenericEvent uses this to build the any$ handler name; a WebViewer yields "WebViewer".
   * A null argument throws NullPointerException.
   */
  public String getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  /**
   * The body is empty, so the messages its callers format are dropped, though the formatting
   * itself still runs at each call.
   */
  public void androidLogForm(Object message)
  {
  }

  /**
   * Binds the name in the form environment, the one place where components, the form itself and
   * event handlers are looked up.
   */
  public void addToFormEnvironment(Symbol name, Object object)
  {
    androidLogForm(Format.formatToString(0,
        new Object[] { "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, object }));
    this.form$Mnenvironment.put(name, object);
  }

  /**
   * Returns defaultValue both when the environment has not been created yet and when the name is
   * unbound, so a null environment does not throw here.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    boolean bound = this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name);
    return bound ? this.form$Mnenvironment.get(name) : defaultValue;
  }

  /**
   * Unlike lookupInFormEnvironment, this has no null check; it relies on run(CallContext) having
   * created the environment.
   */
  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return this.form$Mnenvironment.isBound(name);
  }

  /**
   * Global variables go into their own environment, separate from the form's, so a global cannot
   * replace a component or handler binding.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    androidLogForm(Format.formatToString(0,
        new Object[] { "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, object }));
    this.global$Mnvar$Mnenvironment.put(name, object);
  }

  /**
   * Prepends a (component . event) pair. $define walks this list without reversing it, so events
   * are registered newest first: Floating_Action_Button1 Click comes before Screen1 Initialize.
   */
  public void addToEvents(Object componentName, Object eventName)
  {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * Prepends a four-element entry, so the list is newest first until $define reverses it.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName,
        initThunk), this.components$Mnto$Mncreate);
  }

  /**
   * Prepends a (var thunk) pair. $define reverses the list and applies each thunk with no
   * arguments to get the variable's value.
   */
  public void addToGlobalVars(Object var, Object valueThunk)
  {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valueThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Prepends a thunk or Promise. $define reverses the list and forces each one in the order it was
   * added.
   */
  public void addToFormDoAfterCreation(Object thunk)
  {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  public void sendError(Object error)
  {
    // Passes the error's string form to RetValManager, or null when the error is null.
    RetValManager.sendError(error == null ? null : error.toString());
  }

  public void processException(Object ex)
  {
    try {
      // Calls the exception's getMessage method through Kawa's named-part lookup rather than
      // through a Java cast, so any object can be passed in.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, Lit1));
      // The alert title is the error type for a YailRuntimeError and Runtime Error for anything
      // else, and End Application is the button text. A failure while building the alert is
      // rethrown unchecked.
      RuntimeErrorAlert.alert(this,
          message == null ? null : message.toString(),
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
          "End Application");
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
      Object[] args)
  {
    // The registered component name is turned into a symbol so it can be checked against the form
    // environment.
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    boolean handled;
    // If the name is no longer bound, the delegation for this component and event is unregistered
    // and false is returned.
    if (isBoundInFormEnvironment(registeredObject)) {
      // The bound object must be the very component that fired the event; a different object
      // registered under the same name is not handled.
      if (lookupInFormEnvironment(registeredObject) == componentObject) {
        Object handler = lookupHandler(registeredComponentName, eventName);
        try {
          // The Java argument array becomes a Scheme list. true is returned only when the handler
          // finishes without throwing.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (PermissionException exception) {
          exception.printStackTrace();
          if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
            processException(exception);
          } else {
            PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
          }
          handled = false;
        } catch (Throwable exception) {
          // Any other throwable is logged, printed and shown through processException, and the
          // event counts as not handled.
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
          handled = false;
        }
      } else {
        handled = false;
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      handled = false;
    }
    return handled;
  }

  @Override
  public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled,
      Object[] args)
  {
    // Builds the catch-all handler name any$<class>$<event>; the viewer's page-load event gives
    // any$WebViewer$PageLoaded.
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(
        strings.stringAppend(new Object[] { "any$", getSimpleName(componentObject), "$", eventName }));
    Object handler = lookupInFormEnvironment(handlerSymbol);
    // lookupInFormEnvironment returns Boolean.FALSE when nothing is bound, and that is how a
    // missing generic handler is skipped.
    if (handler != Boolean.FALSE) {
      try {
        // The handler receives the component, then notAlreadyHandled as a Scheme boolean, then the
        // event's own arguments. Errors are reported as in dispatchEvent, but nothing is returned.
        Scheme.apply.apply2(handler,
            lists.cons(componentObject,
            lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException exception) {
        exception.printStackTrace();
        if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(exception);
        } else {
          PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
        }
      } catch (Throwable exception) {
        androidLogForm(exception.getMessage());
        exception.printStackTrace();
        processException(exception);
      }
    }
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // Null names are passed on as null. The full event name has to match the Component$Event
    // symbols, such as Web_Viewer_1$PageLoaded, under which run(CallContext) bound the handlers.
    // The result is Boolean.FALSE when no handler is bound.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
        componentName == null ? null : componentName.toString(),
        eventName == null ? null : eventName.toString())));
  }

  @Override
  public void $define()
  {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // An exception from run is reported but does not stop $define, so whatever run queued
        // before it failed is still created.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      // The form binds itself under Lit0 before any component is created, because each component's
      // container is looked up by name, and Screen1 is the container of both components.
      Screen1 = this;
      addToFormEnvironment(Lit0, this);
      Pair eventEntry;
      // Walks the queued (component . event) pairs and registers each with EventDispatcher under
      // this form.
      for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = eventEntry.getCdr()) {
        eventEntry = (Pair) rest;
        Object eventInfo = eventEntry.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this,
            componentName == null ? null : componentName.toString(),
            eventName == null ? null : eventName.toString());
      }
      try {
        // Reversing restores the order in which run queued the components. The same reversed list
        // is walked three times below.
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // This entry is queued after run's entries, so after reversal the null-value global is
        // evaluated after Lit3.
        addToGlobalVars(Lit2, nullValueThunk);
        // Create every component and bind it to its field and name.
        Pair componentEntry;
        for (Object rest = components; rest != LList.Empty; rest = componentEntry.getCdr()) {
          componentEntry = (Pair) rest;
          Object componentInfo = componentEntry.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          // The container is found by name; if the name were unbound, the lookup would yield
          // Boolean.FALSE rather than a component.
          Object componentContainer = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
          // Invoke.make builds an instance of the class named in the entry and passes the
          // container to its constructor.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // The new object is stored in the field named by the component's symbol. It is also
          // bound under that name, so dispatchEvent can compare it with the component that fires
          // an event.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        Pair varEntry;
        for (Object rest = lists.reverse(this.global$Mnvars$Mnto$Mncreate); rest != LList.Empty;
            rest = varEntry.getCdr()) {
          varEntry = (Pair) rest;
          Object varAndValue = varEntry.getCar();
          Object var = lists.car.apply1(varAndValue);
          Object valueThunk = lists.cadr.apply1(varAndValue);
          // Each global's thunk is applied with no arguments, and the result is bound in the
          // global variable environment.
          addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valueThunk));
        }
        Pair afterCreationEntry;
        for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty;
            rest = afterCreationEntry.getCdr()) {
          afterCreationEntry = (Pair) rest;
          // Forcing the Promise queued by run applies the screen's properties, after the globals
          // and before any component's properties.
          misc.force(afterCreationEntry.getCar());
        }
        // Apply the designer properties of each component.
        Pair initEntry;
        for (Object rest = components; rest != LList.Empty; rest = initEntry.getCdr()) {
          initEntry = (Pair) rest;
          Object componentInfo = initEntry.getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // A Boolean.FALSE in the thunk slot means the component has no properties to apply.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        Pair initializeEntry;
        for (Object rest = components; rest != LList.Empty; rest = initializeEntry.getCdr()) {
          initializeEntry = (Pair) rest;
          Object componentInfo = initializeEntry.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          // Initialize runs last, through the field set above, so each component already has its
          // designer properties when it initializes.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
        return;
      } catch (YailRuntimeError exception) {
        // Only a YailRuntimeError from the creation steps is caught and shown here; any other
        // throwable reaches the outer catch and is rethrown unchanged.
        processException(exception);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Joins the names of the given symbols into one symbol, so Web_Viewer_1 and $PageLoaded give
   * Web_Viewer_1$PageLoaded. Names are pushed onto names in reverse and then reversed in place
   * before string-append, which keeps the argument order. A non-Symbol argument fails the cast and
   * is rethrown unchecked.
   */
  public static SimpleSymbol lambda1symbolAppend$V(Object[] argsArray)
  {
    try {
      LList names = LList.Empty;
      Object rest = LList.makeList(argsArray, 0);
      while (rest != LList.Empty) {
        Pair entry = (Pair) rest;
        rest = entry.getCdr();
        names = Pair.make(misc.symbol$To$String((Symbol) entry.getCar()), names);
      }
      return misc.string$To$Symbol(
          (CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Returns Java null every time.
   */
  static Object nullValue()
  {
    return null;
  }

  /**
   * Create a new Screen1 controller.
   */
  public Screen1()
  {
    // Registers this instance with Kawa's module registry before any handle is built.
    ModuleInfo.register(this);
    // The frame keeps a reference to this form in $main. Each ModuleMethod below pairs the frame
    // with a selector number and a name, and its last argument gives the method's argument count.
    Screen1$frame frame = new Screen1$frame();
    frame.$main = this;
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, Lit81, 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, Lit82, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, Lit83, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, Lit84, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, Lit85, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, Lit86, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 8, Lit87, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 9, Lit88, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, Lit89, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, Lit90, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 12, Lit91, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 14, Lit92, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 15, Lit93, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 16, Lit94, 8194);
    // These static handles are reassigned on every construction, so they belong to the most
    // recently built Screen1.
    nullValueThunk = new ModuleMethod(frame, 17, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime2072213640546362828.scm:615");
    this.$define = new ModuleMethod(frame, 18, "$define", 0);
    isPictureReplProcedure = new ModuleMethod(frame, 19, null, 4097);
    isPictureProcedure = new ModuleMethod(frame, 20, null, 4097);
    isPictureThunk = new ModuleMethod(frame, 21, null, 0);
    screenPropertiesThunk = new ModuleMethod(frame, 22, null, 0);
    this.Screen1$Initialize = new ModuleMethod(frame, 23, Lit47, 0);
    this.Screen1$BackPressed = new ModuleMethod(frame, 24, Lit53, 0);
    webViewerReplPropertiesThunk = new ModuleMethod(frame, 25, null, 0);
    webViewerPropertiesThunk = new ModuleMethod(frame, 26, null, 0);
    isSiteUrlThunk = new ModuleMethod(frame, 27, null, 0);
    isSiteUrlWithSlashThunk = new ModuleMethod(frame, 28, null, 0);
    this.Web_Viewer_1$PageLoaded = new ModuleMethod(frame, 29, Lit66, 0);
    floatingActionButtonReplPropertiesThunk = new ModuleMethod(frame, 30, null, 0);
    floatingActionButtonPropertiesThunk = new ModuleMethod(frame, 31, null, 0);
    this.Floating_Action_Button1$Click = new ModuleMethod(frame, 32, Lit79, 0);
  }

  /**
   * One-argument form used by dispatchEvent and dispatchGenericEvent; Boolean.FALSE stands for not
   * bound.
   */
  public Object lookupInFormEnvironment(Symbol symbol)
  {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  @Override
  public void run()
  {
    // Swaps in VoidConsumer so the values that run(context) writes are discarded. The saved
    // consumer and any failure are then handed to runCleanup.
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(context);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup(context, failure, consumer);
  }

  /**
   * Rethrows any throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The cast to T is unchecked, so the throwable propagates as itself, whether checked or not.
    // Callers write throw rethrow$(...) so that their code still ends in a throw.
    throw (T) thrown;
  }
}
