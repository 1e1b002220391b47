package teltaria.vm.easyioLim2;

///////////////////////////////////////////////////////////////////////////
// JsvmBootstrap
///////////////////////////////////////////////////////////////////////////
public class JsvmBootstrap
{
  /**
   * The body holds only a comment, so calling this changes no state.
   */
  public static void bootstrap()
  {
    // Use this callback to perform any initialization
    // required before starting the VM.
  }
}
