/*
 * Provides an empty bootstrap entry point for this kit; calling it does nothing.
 */
package teltaria.vm.easyioUnitary;

public class JsvmBootstrap
{

/**
 * EasyioUnitary Kit.
 */
public static void bootstrap()
{
}
}
