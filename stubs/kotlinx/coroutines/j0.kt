// Stand-in for a minified name of kotlinx.coroutines in the shrunk build: the coroutine scope.
package kotlinx.coroutines

typealias j0 = CoroutineScope
