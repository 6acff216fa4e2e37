package app.io

import cache.CacheSubdir
import storage.AppDirProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CacheFileProvider(
    private val appDirProvider: AppDirProvider
) {

    companion object {
        /**
         * Every campaign is a subdirectory of this directory, which getCachedCampaigns lists.
         */
        private const val MODULE_DIR_NAME = "modules-lanvitec"
        private const val STATE_FILE_NAME = "state.json"
    }

    /**
     * Returns directory of the selected campaign, or its subdirectory for [key]
     */
    suspend fun getCacheDirectory(
        campaignId: String,
        key: CacheSubdir? = null
    ): File {
        return withContext(Dispatchers.IO) {
            val campaignDir = getCampaignDirectory(campaignId)
            if (key == null) {
                campaignDir
            } else {
                // Like the other methods, this only builds a path; the subdirectory may not exist
                // yet.
                File(campaignDir, key.dirName())
            }
        }
    }

    /**
     * Returns a file with the state of the selected campaign
     */
    suspend fun getCacheStateFile(campaignId: String): File {
        return withContext(Dispatchers.IO) {
            File(getCampaignDirectory(campaignId), STATE_FILE_NAME)
        }
    }

    /**
     * Returns the list of the cached campaigns
     */
    suspend fun getCachedCampaigns(): Set<String> {
        return withContext(Dispatchers.IO) {
            val cacheDir = withContext(Dispatchers.IO) {
                File(appDirProvider.getAppDir(), MODULE_DIR_NAME)
            }

            // listFiles returns null when the modules directory is missing or cannot be listed, so
            // that case yields an empty set. Directory names are read back as campaign ids.
            cacheDir.listFiles(DirectoryFilter())
                ?.map {
                    it.name
                }
                ?.toSet() ?: emptySet()
        }
    }

    /**
     * Returns the directory with data of the selected campaign
     */
    suspend fun getCampaignDirectory(campaignId: String): File {
        return withContext(Dispatchers.IO) {
            val modulesDir = withContext(Dispatchers.IO) {
                File(appDirProvider.getAppDir(), MODULE_DIR_NAME)
            }

            // The campaign id is used directly as the directory name. Only the path is built;
            // nothing is created on disk.
            File(modulesDir, campaignId)
        }
    }

    /**
     * Returns a file with cached data
     */
    suspend fun getCachedFile(
        campaignId: String,
        fileKey: CacheSubdir,
        fileName: String
    ): File {
        return withContext(Dispatchers.IO) {
            val cacheDir = getCacheDirectory(campaignId, fileKey)
            File(cacheDir, fileName)
        }
    }
}
