package activity

import java.io.File
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.tukaani.xz.XZInputStream

/**
 * Work handed to a thread or an executor, picked by kind. Kind 9 extracts the files of a
 * downloaded .tar.xz archive into the archive's own folder.
 */
class BackgroundWork(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            9 -> {
                val archive = target as File
                TarArchiveInputStream(XZInputStream(archive.inputStream().buffered())).use { tar ->
                    var entry = tar.nextEntry
                    while (entry != null) {
                        if (entry.isFile) {
                            // Written under a temporary name first, so a cut-off extraction never
                            // leaves a file that looks complete.
                            val out = File(archive.parentFile, File(entry.name).name)
                            val part = File(out.path + ".part")
                            part.outputStream().use { tar.copyTo(it) }
                            part.renameTo(out)
                        }
                        entry = tar.nextEntry
                    }
                }
            }
        }
    }
}
