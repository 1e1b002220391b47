package teltaria.vm.easyioFG;

import java.io.File;
import java.util.Arrays;
import teltaria.vm.StrRef;
import teltaria.vm.easyioFSMQTT.BsFiles;

/**
 * Stands in for the controller's firmware link to its MQTT bridge (FG CallFunc 353): it is not the
 * firmware, and no bridge runs. The bridge keeps one status file per broker ("name:..,errno:..,
 * msg:..") in the folder that the caller hands in (param.path); this part answers the names of
 * the files there, sorted, each ended by a newline, or an empty list when the folder is missing.
 */
final class FgMqttFirmware
{
  static int call(int id, Object param)
  {
    BsFiles p = (BsFiles)param;
    File[] files = p.path == null ? null : new File(p.path.toString()).listFiles(File::isFile);
    StringBuilder names = new StringBuilder();
    if (files != null)
    {
      Arrays.sort(files);
      for (File f : files) names.append(f.getName()).append('\n');
    }
    p.names = StrRef.of(names.toString());
    return 0;
  }
}
