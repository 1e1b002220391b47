package teltaria.vm.easyioFGLicense;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
  * Reflection constants for the easyioFGLicense kit.
  */
public class KitConst
{
////////////////////////////////////////////////////////////////
// Initialization
////////////////////////////////////////////////////////////////

   /** The vm.sys.Kit instance of this kit. */
   public static Kit kit;

   /**
    * Java runs static initializers in textual order, so this block runs before str0 to str5 below
    * are assigned; anything called from here that reads them sees null.
    */
   static
   {
      initReflect();
      initTests();
   }

   static void initReflect()
   {
      VmUtil.initReflect(KitConst.class);
   }
////////////////////////////////////////////////////////////////
// Test
////////////////////////////////////////////////////////////////

   public static String[] tests;

   static void initTests()
   {
      // An empty array rather than null, so callers can read tests.length and loop over it without
      // a null check; the loop simply runs zero times.
      tests = new String[0];
   }
////////////////////////////////////////////////////////////////
// Easyio constants
////////////////////////////////////////////////////////////////

  /** Type reference to LicenseService. */
    public static Type typeLicenseService;
	
    /** Slot of LicenseService. */
    public static Slot slotLicenseService_faultCause;
    /** Slot of LicenseService. */
    public static Slot slotLicenseService_hostId;
    /** Slot of LicenseService. */
    public static Slot slotLicenseService_unlockCode;
    /** Slot of LicenseService. */
    public static Slot slotLicenseService_expiredDate;
    /** Slot of LicenseService. */
    public static Slot slotLicenseService_valid;
    /** Slot of LicenseService. */
    public static Slot slotLicenseService_expired;
	
////////////////////////////////////////////////////////////////
// Shared constants
////////////////////////////////////////////////////////////////

   /** "" */
   public static StrRef str3 = VmUtil.strConst("");
   /** "EasyIO" */
   public static StrRef str1 = VmUtil.strConst("EasyIO");
   /** "Error::License expired" */
   public static StrRef str2 = VmUtil.strConst("Error::License expired");
   /** "Error::License not valid" */
   public static StrRef str4 = VmUtil.strConst("Error::License not valid");
   /** "unlockCode" */
   public static StrRef str5 = VmUtil.strConst("unlockCode");
   /** "easyioFGLicense" */
   public static StrRef str0 = VmUtil.strConst("easyioFGLicense");
   /** "easyioLicense" (LicenseService@098's licence name, from KitConst@098) */
   public static StrRef str6 = VmUtil.strConst("easyioLicense");

}
