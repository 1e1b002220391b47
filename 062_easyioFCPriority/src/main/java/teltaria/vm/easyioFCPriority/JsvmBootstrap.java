/*
 * Provides a static bootstrap hook whose body is empty, so calling it does nothing.
 */
package teltaria.vm.easyioFCPriority;

public class JsvmBootstrap
{
    public static void bootstrap()
    {
    }
}
