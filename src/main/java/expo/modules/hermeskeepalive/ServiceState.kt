/*
 * Enumerates three service states, ordered from idle through starting to running.
 */
package expo.modules.hermeskeepalive

/**
 * Lifecycle states of the keep-alive service.
 */
enum class ServiceState {
  IDLE,
  STARTING,
  RUNNING
}
