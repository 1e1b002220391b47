/*
 * Static handles for the pstore kit: the service type with its fileSize slot, and the file type
 * with its status, resvOffset and resvSize slots, handed to VmUtil.initReflect when the class is
 * first initialized.
 */
package teltaria.vm.pstore;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

//
// KitConst of the pstore kit
//
public class KitConst
{
  public static Kit kit;
  public static Type typePstoreService;
  public static Type typePstoreFile;
  public static Slot slotPstoreService_fileSize;
  public static Slot slotPstoreFile_status;
  public static Slot slotPstoreFile_resvOffset;
  public static Slot slotPstoreFile_resvSize;

  static
  {
    VmUtil.initReflect(KitConst.class);
  }
}
