/*
 * Builds the image cache directory path under a given root, adding one separator between them
 * unless the root already ends with one.
 */
package app.imagecache

import java.io.File

open class ImageCacheFiles {
  companion object {
    private val ImageCacheDirName = File("image_cache")

    fun resolveCacheFile(rootFile: File): File {
      return resolveCacheFile(rootFile, ImageCacheDirName)
    }

    @Suppress("MemberVisibilityCanPrivate")
    private fun resolveCacheFile(rootFile: File, cacheFile: File): File =
      if (hasRoot(cacheFile)) {
        cacheFile
      } else {
        var newPath = rootFile.toString()
        // For root /data/files the result is /data/files/image_cache; for /data/files/ or an empty
        // root the name is appended directly, giving image_cache for the empty one.
        newPath = if (!newPath.isEmpty() && !newPath.endsWith(File.separatorChar)) {
          newPath + File.separatorChar + cacheFile
        }
        else {
          newPath + cacheFile
        }
        File(newPath)
      }

    private fun hasRoot(file: File): Boolean {
      val path = file.path
      var start = 0
      val separator = File.separatorChar
      var separatorPos = path.indexOf(separator, start)
      if (separatorPos == 0) {
        return if (path.length > 1 && path[1] == separator) {
          // UNC: //abc/def/ghi
          val pos1 = path.indexOf(separator, 2)
          if (pos1 < 0) {
            // only the leading separators form the root
            return true
          }
          val pos2 = path.indexOf(separator, pos1 + 1)
          (if (pos2 >= 0) pos2 + 1 else path.length) > 0
        }
        else {
          true
        }
      }
      // Windows specific: drive with separator, e.g. C:\
      if (separatorPos > 0 && path[separatorPos - 1] == ':') {
        return true
      }
      // drive without separator, e.g. C:
      if (separatorPos == -1 && path.endsWith(':')) {
        return true
      }
      // Plain names like image_cache count as relative and get joined to rootFile.
      return false
    }
  }
}
